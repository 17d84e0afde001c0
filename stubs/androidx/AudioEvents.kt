// Stand-ins for the media library's logger and audio renderer event dispatch.
package androidx

import android.os.Handler
import android.util.Log

object MediaLog {
    fun e(tag: String, message: String, e: Throwable) {
        Log.e(tag, message, e)
    }
}

fun interface AudioSinkListener {
    fun onAudioSinkError(e: Exception)
}

/** Posts to listener on handler; with no handler nothing is told. */
class AudioEventDispatcher(val handler: Handler?, val listener: AudioSinkListener)

/** Audio renderer holding its event dispatcher. */
class MediaCodecAudioRenderer(val eventDispatcher: AudioEventDispatcher)

/** Tells the dispatcher's listener of e (kind 1: audio sink error). */
class AudioSinkErrorEvent(val dispatcher: AudioEventDispatcher, val e: Exception, val kind: Int) : Runnable {
    override fun run() = dispatcher.listener.onAudioSinkError(e)
}
