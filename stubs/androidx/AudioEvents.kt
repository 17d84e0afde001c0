// Stand-ins for the media library's logger and audio renderer event dispatch.
package androidx

import android.os.Handler
import android.util.Log

object RL {
    fun i(tag: String, message: String, e: Throwable) {
        Log.e(tag, message, e)
    }
}

fun interface AudioSinkListener {
    fun onAudioSinkError(e: Exception)
}

/** Posts to listener on handler b; with no handler nothing is told. */
class AudioEventDispatcher(val b: Handler?, val listener: AudioSinkListener)

/** Audio renderer holding its event dispatcher. */
class bF(val Q0: AudioEventDispatcher)

/** Tells the dispatcher's listener of e (kind 1: audio sink error). */
class v5(val dispatcher: AudioEventDispatcher, val e: Exception, val kind: Int) : Runnable {
    override fun run() = dispatcher.listener.onAudioSinkError(e)
}
