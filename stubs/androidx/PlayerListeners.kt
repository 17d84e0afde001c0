// Stand-in for the media library's player listener interfaces, its MediaPlayer and prepared notice.
package androidx

import android.media.MediaPlayer
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Format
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
interface TimelineListener { fun onTimelineChanged(a: Timeline) }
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
    fun f(a: Player, b: PlayerEvents)
    fun X(a: EventTime, b: DecoderCounters)
    fun Y(a: Int, b: Long, c: EventTime)
    fun Z(a: EventTime)
    fun a0(a: EventTime, b: Long)
    fun b0(a: EventTime, b: Int)
    fun c0(a: EventTime, b: Float)
}

interface A1 {
    fun A(a: EventTime, b: G)
    fun B(a: EventTime, b: q40)
    fun C(a: EventTime, b: LoadEventInfo, c: MediaLoadData)
    fun D(a: Int, b: Long, c: EventTime)
    fun E(a: EventTime, b: E00)
    fun F(a: EventTime, b: Metadata)
    fun G(a: EventTime, b: G)
    fun H(a: EventTime, b: LoadEventInfo, c: MediaLoadData, d: IOException, e: Boolean)
    fun I(a: EventTime, b: PlaybackException)
    fun J(a: EventTime, b: String, c: Long)
    fun K(a: EventTime, b: String)
    fun L(a: EventTime, b: KF, c: Int)
    fun M(a: EventTime, b: Boolean)
    fun N(a: EventTime, b: MediaLoadData)
    fun O(a: EventTime, b: String)
    fun P(a: EventTime, b: MediaLoadData)
    fun Q(a: EventTime, b: a5)
    fun R(a: EventTime, b: Boolean, c: Int)
    fun S(a: EventTime, b: String)
    fun T(a: EventTime, b: Boolean, c: Int)
    fun U(a: EventTime, b: Any?, c: Long)
    fun V(a: Int, b: Int, c: EventTime, d: Boolean)
}

interface BN {
    fun b(a: EventTime, b: LoadEventInfo, c: MediaLoadData)
    fun c(a: EventTime, b: Int, c: Long, d: Long)
    fun d(a: EventTime, b: String, c: Long)
    fun g(a: Int, b: EventTime, c: PositionInfo, d: PositionInfo)
    fun h(a: EventTime, b: DecoderCounters)
    fun i(a: EventTime, b: DecoderCounters)
    fun j(a: EventTime, b: Int)
    fun k(a: EventTime, b: Boolean)
    fun l(a: EventTime, b: String)
    fun m(a: EventTime, b: Int)
    fun n(a: EventTime, b: Int, c: Int)
    fun o(a: EventTime, b: Int)
    fun p(a: EventTime, b: Int, c: Int, d: Float)
    fun q(a: EventTime, b: Int, c: Long, d: Long)
    fun r(a: EventTime, b: Int)
    fun s(a: EventTime, b: Format, c: DecoderReuseEvaluation)
    fun t(a: EventTime, b: Boolean)
    fun u(a: EventTime, b: DecoderCounters)
    fun v(a: EventTime, b: yN)
    fun x(a: EventTime, b: Format, c: DecoderReuseEvaluation)
    fun y(a: EventTime, b: LoadEventInfo, c: MediaLoadData)
    fun z(a: EventTime, b: Boolean)
}
