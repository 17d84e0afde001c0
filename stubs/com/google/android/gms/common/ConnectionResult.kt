// Stand-in for Play services' connection result: its error code, 0 success.
package com.google.android.gms.common

class ConnectionResult(@JvmField val errorCode: Int)
