// Stand-in for Play services' connection result: p is the error code, 0 success.
package com.google.android.gms.common

class ConnectionResult(@JvmField val p: Int)
