// Stand-in for the media library's player listener interfaces, its MediaPlayer and prepared notice.
package androidx

import android.media.MediaPlayer
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.b
import com.devbrackets.android.exomedia.core.state.PlaybackState
import java.io.IOException

class NativeMediaPlayer : MediaPlayer()

/** What the listener mux tells its video view. */
interface Notifier {
    fun onPrepared()
    fun onMediaPlaybackEnded()
}

interface OnPreparedListener { fun onPrepared() }
interface OnCompletionListener { fun onCompletion() }
interface AudioSessionIdListener { fun onAudioSessionId(a: Int) }
interface TimelineListener { fun onTimelineChanged(a: NZ) }
interface OnErrorListener { fun onError(e: Exception) }
interface MetadataOutput { fun onMetadata(a: Metadata) }
interface SurfaceEnvelope
interface MetadataListener { fun onMetadata(metadata: Metadata) }
interface SelectionListener { fun onItemSelected(item: Int) }

class w1 { var o: Any? = null }

class NotifyPreparedTask(private val mux: ListenerMux, n: Int) : Runnable {
    override fun run() {
        mux.notifier.onPrepared()
        mux.preparedListener?.onPrepared()
    }
}

interface LL {
    fun onPlaybackStateChange(a: PlaybackState)
    fun f(a: dq, b: p3)
    fun X(a: z1, b: tj)
    fun Y(a: Int, b: Long, c: z1)
    fun Z(a: z1)
    fun a0(a: z1, b: Long)
    fun b0(a: z1, b: Int)
    fun c0(a: z1, b: Float)
}

interface A1 {
    fun A(a: z1, b: G)
    fun B(a: z1, b: q40)
    fun C(a: z1, b: aC, c: MF)
    fun D(a: Int, b: Long, c: z1)
    fun E(a: z1, b: E00)
    fun F(a: z1, b: Metadata)
    fun G(a: z1, b: G)
    fun H(a: z1, b: aC, c: MF, d: IOException, e: Boolean)
    fun I(a: z1, b: PlaybackException)
    fun J(a: z1, b: String, c: Long)
    fun K(a: z1, b: String)
    fun L(a: z1, b: KF, c: Int)
    fun M(a: z1, b: Boolean)
    fun N(a: z1, b: MF)
    fun O(a: z1, b: String)
    fun P(a: z1, b: MF)
    fun Q(a: z1, b: a5)
    fun R(a: z1, b: Boolean, c: Int)
    fun S(a: z1, b: String)
    fun T(a: z1, b: Boolean, c: Int)
    fun U(a: z1, b: Any?, c: Long)
    fun V(a: Int, b: Int, c: z1, d: Boolean)
}

interface BN {
    fun b(a: z1, b: aC, c: MF)
    fun c(a: z1, b: Int, c: Long, d: Long)
    fun d(a: z1, b: String, c: Long)
    fun g(a: Int, b: z1, c: KN, d: KN)
    fun h(a: z1, b: tj)
    fun i(a: z1, b: tj)
    fun j(a: z1, b: Int)
    fun k(a: z1, b: Boolean)
    fun l(a: z1, b: String)
    fun m(a: z1, b: Int)
    fun n(a: z1, b: Int, c: Int)
    fun o(a: z1, b: Int)
    fun p(a: z1, b: Int, c: Int, d: Float)
    fun q(a: z1, b: Int, c: Long, d: Long)
    fun r(a: z1, b: Int)
    fun s(a: z1, b: b, c: vj)
    fun t(a: z1, b: Boolean)
    fun u(a: z1, b: tj)
    fun v(a: z1, b: yN)
    fun x(a: z1, b: b, c: vj)
    fun y(a: z1, b: aC, c: MF)
    fun z(a: z1, b: Boolean)
}
