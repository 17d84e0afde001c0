/*
 * Sits between a media player and the app's listeners: player callbacks arrive here and are
 * forwarded to whichever listener fields are set. onPlaybackStateChange also drives the shared
 * state. It records playbackState, updates videoView, posts one prepared notice while
 * notifiedPrepared is false, ends playback on the notifier for terminal states, and blanks the
 * held surface with EGL once the state returns to IDLE while clearRequested is set. onError
 * reports through errorListener and the notifier. To clear a surface, a caller sets surfaceToClear
 * and clearRequested before the IDLE state arrives.
 */
package androidx

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.media3.common.Format
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException

import com.devbrackets.android.exomedia.core.state.PlaybackState
import com.devbrackets.android.exomedia.fallback.exception.NativeMediaPlaybackException

import estacao.virtues.ag.appradio.pro.ui.views.videos.IntroductionView

import java.io.IOException
import java.lang.ref.WeakReference

import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.egl.EGLSurface

/**
 * Fans out player callbacks to optional listeners. Only onPlaybackStateChange, onAudioSessionId,
 * onTimelineChanged and onMetadata do any work; the other overrides are empty. Unset listeners
 * make their events no-ops.
 */
class ListenerMux(@JvmField val notifier: Notifier) :
    AudioSessionIdListener, MetadataOutput, A1, LL, BN, TimelineListener  {

    /**
     * Set true on the first READY, PLAYING or PAUSED state and never reset in this class, so later
     * such states post nothing. A caller must reset it to get another prepared notice.
     */
    @JvmField var notifiedPrepared: Boolean = false
    /**
     * Read and reset only when an IDLE state arrives, so setting it while already IDLE does
     * nothing until the next IDLE callback.
     */
    @JvmField var clearRequested: Boolean = false
    /**
     * Receives every playback state first, before any other handling in onPlaybackStateChange.
     */
    @JvmField var videoView: IntroductionView? = null
    @JvmField var preparedListener: OnPreparedListener? = null
    @JvmField var completionListener: OnCompletionListener? = null
    @JvmField var audioSessionIdListener: AudioSessionIdListener? = null
    @JvmField var v: LL? = null
    @JvmField var timelineListener: TimelineListener? = null
    @JvmField var errorListener: OnErrorListener? = null
    @JvmField var metadataListener: MetadataOutput? = null
    @JvmField val p: w1 = w1().apply { this.o = null }
    /**
     * Bound to the main looper, so posted work runs on the main thread even when states arrive on
     * another thread.
     */
    @JvmField val delayedHandler = Handler(Looper.getMainLooper())

    /**
     * Weak so the holder can be collected while armed. Cleared once the surface has been cleared.
     */
    @JvmField var surfaceToClear: WeakReference<SurfaceEnvelope?> = WeakReference(null)
    /**
     * Starts at IDLE and mirrors the last state passed to onPlaybackStateChange.
     */
    @JvmField var playbackState: PlaybackState = PlaybackState.IDLE


    /**
     * Hands the error listener (if set) the error, then tells the notifier that playback ended.
     * Always returns false.
     */
    fun onError(player: NativeMediaPlayer, what: Int, extra: Int): Boolean {
        // Example: what=1 and extra=-1004 give "<MediaPlayer class name> has had the error 1 with
        // extras -1004". The notifier is told even when no error listener is set.
        errorListener?.onError(NativeMediaPlaybackException("${MediaPlayer::class.java.name} has had the error $what with extras $extra"))
        notifier.onMediaPlaybackEnded()
        return false
    }

    /**
     * These empty overrides and the others like them only satisfy the implemented interfaces. No
     * event they carry changes state or reaches a listener.
     */
    override fun A(eventTime: EventTime, info: G) {
    }

    override fun B(eventTime: EventTime, info: q40) {
    }

    override fun C(eventTime: EventTime, loadInfo: LoadEventInfo, mediaInfo: MediaLoadData) {
    }

    override fun D(count: Int, durationMs: Long, eventTime: EventTime) {
    }

    override fun E(eventTime: EventTime, info: E00) {
    }

    override fun F(eventTime: EventTime, metadata: Metadata) {
    }

    override fun G(eventTime: EventTime, info: G) {
    }

    override fun H(eventTime: EventTime, loadInfo: LoadEventInfo, mediaInfo: MediaLoadData, error: IOException, wasCanceled: Boolean) {
    }

    override fun I(eventTime: EventTime, error: PlaybackException) {
    }

    override fun J(eventTime: EventTime, name: String, durationMs: Long) {
    }

    override fun K(eventTime: EventTime, name: String) {
    }

    override fun L(eventTime: EventTime, item: KF, reason: Int) {
    }

    override fun M(eventTime: EventTime, flag: Boolean) {
    }

    override fun N(eventTime: EventTime, mediaInfo: MediaLoadData) {
    }

    override fun O(eventTime: EventTime, name: String) {
    }

    override fun P(eventTime: EventTime, mediaInfo: MediaLoadData) {
    }

    override fun Q(eventTime: EventTime, info: a5) {
    }

    override fun R(eventTime: EventTime, flag: Boolean, reason: Int) {
    }

    override fun S(eventTime: EventTime, name: String) {
    }

    override fun T(eventTime: EventTime, flag: Boolean, reason: Int) {
    }

    override fun U(eventTime: EventTime, output: Any?, renderTimeMs: Long) {
    }

    override fun V(first: Int, second: Int, eventTime: EventTime, flag: Boolean) {
    }

    /**
     * playbackState and videoView see every state. COMPLETED, STOPPED and RELEASED additionally end
     * playback on the notifier.
     */
    override fun onPlaybackStateChange(state: PlaybackState) {
        // Recorded before any listener runs, so a listener that reads playbackState already sees
        // the new state.
        playbackState = state
        videoView?.onPlaybackStateChange(state)

        // Runs once for the first READY, PLAYING or PAUSED state, on the main looper
        if (!notifiedPrepared) {
            // Example: the states IDLE, READY, PLAYING in turn post exactly one task, on READY,
            // because notifiedPrepared is true by the time PLAYING arrives.
            when (state) {
                PlaybackState.READY, PlaybackState.PLAYING, PlaybackState.PAUSED -> {
                    notifiedPrepared = true
                    // Posting defers the notice until after this callback, including the terminal
                    // and clearing steps below, has returned.
                    delayedHandler.post(NotifyPreparedTask(this, 15))
                }
                else -> {}
            }
        }


        // Each COMPLETED, STOPPED or RELEASED call reports the end once, so a COMPLETED followed
        // by a STOPPED calls onMediaPlaybackEnded twice.
        when (state) {
            PlaybackState.COMPLETED -> {
                // Only COMPLETED notifies the completion listener, and does so before the notifier.
                completionListener?.onCompletion()
                notifier.onMediaPlaybackEnded()
            }

            PlaybackState.STOPPED, PlaybackState.RELEASED -> notifier.onMediaPlaybackEnded()
            else -> {}
        }

        // clearRequested is reset before clearing, so one arming clears at most once even if the
        // EGL work throws.
        if (state == PlaybackState.IDLE && clearRequested) {
            clearRequested = false
            // get() returns null once the holder has been collected or cleared. Nothing is drawn
            // then, but the arming is still used up because clearRequested was reset above.
            val holder = surfaceToClear.get()
            if (holder != null) {
                // This cast sits outside the try, so a holder that is not a BaseSurfaceEnvelope
                // throws out of onPlaybackStateChange.
                val envelope = holder as BaseSurfaceEnvelope
                try {
                    // Use EGL to clear the surface content directly
                    val egl = EGLContext.getEGL() as EGL10
                    val display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)
                    // The display must be initialized before a config can be chosen. It is paired
                    // with eglTerminate in the finally block.
                    egl.eglInitialize(display, null)

                    var context: EGLContext? = null
                    var surface: EGLSurface? = null
                    try {
                        // Get EGL configuration
                        val configs = arrayOfNulls<EGLConfig>(1)
                        val numConfigs = IntArray(1)
                        // Only the first config matching configAttributes is kept. If none
                        // matches, config is null and the later calls fail inside the try.
                        egl.eglChooseConfig(display, BaseSurfaceEnvelope.configAttributes, configs, 1, numConfigs)
                        val config = configs[0]

                        // Create EGL context and surface
                        context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, BaseSurfaceEnvelope.contextAttributes)
                        // The window surface wraps the envelope's Surface, so the swap below lands
                        // on what the video last showed. The attribute list holds only its
                        // EGL_NONE terminator.
                        surface = egl.eglCreateWindowSurface(display, config, envelope.surface, intArrayOf(EGL10.EGL_NONE))

                        // Make the context current and clear the surface
                        egl.eglMakeCurrent(display, surface, surface, context)
                        // Swaps with nothing drawn, replacing what the surface last showed.
                        egl.eglSwapBuffers(display, surface)
                    } finally {
                        // Cleanup, also when a step above failed, so nothing stays bound or alive
                        if (surface != null) egl.eglDestroySurface(display, surface)
                        // Unbinds the context before destroying it, so it is not current when
                        // destroyed.
                        egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT)
                        if (context != null) egl.eglDestroyContext(display, context)
                        // Runs even when choosing the config or creating the context failed,
                        // balancing eglInitialize above.
                        egl.eglTerminate(display)
                    }
                } catch (e: Exception) {
                    // EGL failures are logged rather than rethrown, so a failed clear does not end
                    // the state callback.
                    Log.w("BaseSurfaceEnvelope", "Error clearing surface", e)
                }
                // Runs whether or not clearing failed, so the same holder is never cleared twice.
                surfaceToClear.clear()
            }
        }
    }

    override fun X(eventTime: EventTime, counters: DecoderCounters) {
    }

    override fun Y(count: Int, durationMs: Long, eventTime: EventTime) {
    }

    override fun Z(eventTime: EventTime) {
    }


    override fun b(eventTime: EventTime, loadInfo: LoadEventInfo, mediaInfo: MediaLoadData) {
    }

    override fun b0(eventTime: EventTime, value: Int) {
    }

    override fun c(eventTime: EventTime, value: Int, first: Long, second: Long) {
    }

    override fun c0(eventTime: EventTime, value: Float) {
    }


    override fun d(eventTime: EventTime, name: String, durationMs: Long) {
    }

    override fun onAudioSessionId(audioSessionId: Int) {
        // Forwarded only when a listener is set; otherwise the session id is dropped and not kept.
        audioSessionIdListener?.onAudioSessionId(audioSessionId)
    }

    override fun f(player: Player, events: PlayerEvents) {
    }

    override fun g(reason: Int, eventTime: EventTime, oldPosition: PositionInfo, newPosition: PositionInfo) {
    }

    override fun h(eventTime: EventTime, counters: DecoderCounters) {
    }

    override fun i(eventTime: EventTime, counters: DecoderCounters) {
    }

    override fun j(eventTime: EventTime, value: Int) {
    }

    override fun k(eventTime: EventTime, flag: Boolean) {
    }

    override fun l(eventTime: EventTime, name: String) {
    }

    override fun m(eventTime: EventTime, value: Int) {
    }

    override fun n(eventTime: EventTime, first: Int, second: Int) {
    }

    override fun o(eventTime: EventTime, value: Int) {
    }

    override fun p(eventTime: EventTime, width: Int, height: Int, ratio: Float) {
    }

    override fun q(eventTime: EventTime, value: Int, first: Long, second: Long) {
    }

    override fun r(eventTime: EventTime, value: Int) {
    }

    override fun s(eventTime: EventTime, format: Format, info: DecoderReuseEvaluation) {
    }

    override fun t(eventTime: EventTime, flag: Boolean) {
    }

    override fun u(eventTime: EventTime, counters: DecoderCounters) {
    }

    override fun v(eventTime: EventTime, info: yN) {
    }

    override fun onTimelineChanged(timeline: Timeline) {
        // Passed straight through with no copy or filtering; nothing happens when timelineListener
        // is unset.
        timelineListener?.onTimelineChanged(timeline)
    }

    override fun x(eventTime: EventTime, format: Format, info: DecoderReuseEvaluation) {
    }

    override fun y(eventTime: EventTime, loadInfo: LoadEventInfo, mediaInfo: MediaLoadData) {
    }

    override fun z(eventTime: EventTime, flag: Boolean) {
    }

    override fun onMetadata(metadata: Metadata) {
        // Passed straight through; nothing happens when metadataListener is unset.
        metadataListener?.onMetadata(metadata)
    }

    override fun a0(eventTime: EventTime, value: Long) {
    }

    fun e0() {
        (v as ListenerMux?)?.e0()
    }

}
