package androidx

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.Log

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

    @JvmField var notifiedPrepared: Boolean = false
    @JvmField var clearRequested: Boolean = false
    @JvmField var videoView: IntroductionView? = null
    @JvmField var preparedListener: OnPreparedListener? = null
    @JvmField var completionListener: OnCompletionListener? = null
    @JvmField var audioSessionIdListener: AudioSessionIdListener? = null
    @JvmField var v: LL? = null
    @JvmField var timelineListener: TimelineListener? = null
    @JvmField var errorListener: OnErrorListener? = null
    @JvmField var metadataListener: MetadataOutput? = null
    @JvmField val p: w1 = w1().apply { this.o = null }
    @JvmField val delayedHandler = Handler(Looper.getMainLooper())

    /**
     * Weak so the holder can be collected while armed. Cleared once the surface has been cleared.
     */
    @JvmField var surfaceToClear: WeakReference<SurfaceEnvelope?> = WeakReference(null)
    @JvmField var playbackState: PlaybackState = PlaybackState.IDLE


    /**
     * Hands the error listener (if set) the error, then tells the notifier that playback ended.
     * Always returns false.
     */
    fun onError(player: NativeMediaPlayer, what: Int, extra: Int): Boolean {
        errorListener?.onError(NativeMediaPlaybackException("${MediaPlayer::class.java.name} has had the error $what with extras $extra"))
        notifier.onMediaPlaybackEnded()
        return false
    }

    override fun A(eventTime: z1, info: G) {
    }

    override fun B(eventTime: z1, info: q40) {
    }

    override fun C(eventTime: z1, loadInfo: aC, mediaInfo: MF) {
    }

    override fun D(count: Int, durationMs: Long, eventTime: z1) {
    }

    override fun E(eventTime: z1, info: E00) {
    }

    override fun F(eventTime: z1, metadata: Metadata) {
    }

    override fun G(eventTime: z1, info: G) {
    }

    override fun H(eventTime: z1, loadInfo: aC, mediaInfo: MF, error: IOException, wasCanceled: Boolean) {
    }

    override fun I(eventTime: z1, error: PlaybackException) {
    }

    override fun J(eventTime: z1, name: String, durationMs: Long) {
    }

    override fun K(eventTime: z1, name: String) {
    }

    override fun L(eventTime: z1, item: KF, reason: Int) {
    }

    override fun M(eventTime: z1, flag: Boolean) {
    }

    override fun N(eventTime: z1, mediaInfo: MF) {
    }

    override fun O(eventTime: z1, name: String) {
    }

    override fun P(eventTime: z1, mediaInfo: MF) {
    }

    override fun Q(eventTime: z1, info: a5) {
    }

    override fun R(eventTime: z1, flag: Boolean, reason: Int) {
    }

    override fun S(eventTime: z1, name: String) {
    }

    override fun T(eventTime: z1, flag: Boolean, reason: Int) {
    }

    override fun U(eventTime: z1, output: Any?, renderTimeMs: Long) {
    }

    override fun V(first: Int, second: Int, eventTime: z1, flag: Boolean) {
    }

    /**
     * playbackState and videoView see every state. COMPLETED, STOPPED and RELEASED additionally end
     * playback on the notifier.
     */
    override fun onPlaybackStateChange(state: PlaybackState) {
        playbackState = state
        videoView?.onPlaybackStateChange(state)

        // Runs once for the first READY, PLAYING or PAUSED state, on the main looper
        if (!notifiedPrepared) {
            when (state) {
                PlaybackState.READY, PlaybackState.PLAYING, PlaybackState.PAUSED -> {
                    notifiedPrepared = true
                    delayedHandler.post(NotifyPreparedTask(this, 15))
                }
                else -> {}
            }
        }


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
            val holder = surfaceToClear.get()
            if (holder != null) {
                // This cast sits outside the try, so a holder that is not a BaseSurfaceEnvelope
                // throws out of onPlaybackStateChange.
                val envelope = holder as BaseSurfaceEnvelope
                try {
                    // Use EGL to clear the surface content directly
                    val egl = EGLContext.getEGL() as EGL10
                    val display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)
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
                        egl.eglTerminate(display)
                    }
                } catch (e: Exception) {
                    Log.w("BaseSurfaceEnvelope", "Error clearing surface", e)
                }
                // Runs whether or not clearing failed, so the same holder is never cleared twice.
                surfaceToClear.clear()
            }
        }
    }

    override fun X(eventTime: z1, counters: tj) {
    }

    override fun Y(count: Int, durationMs: Long, eventTime: z1) {
    }

    override fun Z(eventTime: z1) {
    }


    override fun b(eventTime: z1, loadInfo: aC, mediaInfo: MF) {
    }

    override fun b0(eventTime: z1, value: Int) {
    }

    override fun c(eventTime: z1, value: Int, first: Long, second: Long) {
    }

    override fun c0(eventTime: z1, value: Float) {
    }


    override fun d(eventTime: z1, name: String, durationMs: Long) {
    }

    override fun onAudioSessionId(audioSessionId: Int) {
        audioSessionIdListener?.onAudioSessionId(audioSessionId)
    }

    override fun f(player: dq, events: p3) {
    }

    override fun g(reason: Int, eventTime: z1, oldPosition: KN, newPosition: KN) {
    }

    override fun h(eventTime: z1, counters: tj) {
    }

    override fun i(eventTime: z1, counters: tj) {
    }

    override fun j(eventTime: z1, value: Int) {
    }

    override fun k(eventTime: z1, flag: Boolean) {
    }

    override fun l(eventTime: z1, name: String) {
    }

    override fun m(eventTime: z1, value: Int) {
    }

    override fun n(eventTime: z1, first: Int, second: Int) {
    }

    override fun o(eventTime: z1, value: Int) {
    }

    override fun p(eventTime: z1, width: Int, height: Int, ratio: Float) {
    }

    override fun q(eventTime: z1, value: Int, first: Long, second: Long) {
    }

    override fun r(eventTime: z1, value: Int) {
    }

    override fun s(eventTime: z1, format: androidx.media3.common.b, info: vj) {
    }

    override fun t(eventTime: z1, flag: Boolean) {
    }

    override fun u(eventTime: z1, counters: tj) {
    }

    override fun v(eventTime: z1, info: yN) {
    }

    override fun onTimelineChanged(timeline: NZ) {
        timelineListener?.onTimelineChanged(timeline)
    }

    override fun x(eventTime: z1, format: androidx.media3.common.b, info: vj) {
    }

    override fun y(eventTime: z1, loadInfo: aC, mediaInfo: MF) {
    }

    override fun z(eventTime: z1, flag: Boolean) {
    }

    override fun onMetadata(metadata: Metadata) {
        metadataListener?.onMetadata(metadata)
    }

    override fun a0(eventTime: z1, value: Long) {
    }

    fun e0() {
        (v as ListenerMux?)?.e0()
    }

}
