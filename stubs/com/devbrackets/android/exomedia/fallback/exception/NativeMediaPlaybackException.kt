// Stand-in for ExoMedia's error of the native (MediaPlayer) playback path.
package com.devbrackets.android.exomedia.fallback.exception

class NativeMediaPlaybackException(message: String) : Exception(message)
