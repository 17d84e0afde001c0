// Stand-in for media3's playback error and format types, which the listener mux only receives.
package androidx.media3.common

class PlaybackException

class Format
