// Stand-in for ExoMedia's playback states.
package com.devbrackets.android.exomedia.core.state

enum class PlaybackState { IDLE, PREPARING, BUFFERING, SEEKING, READY, PLAYING, PAUSED, COMPLETED, STOPPED, RELEASED, ERROR }
