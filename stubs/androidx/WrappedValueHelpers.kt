// Stand-ins for small library helpers of WrappedValue's roles: Kotlin checks, flow states, protobuf schema sources, support-library compat pieces, okhttp's stream.
package androidx

import android.content.ClipDescription
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.view.inputmethod.InputContentInfo
import okhttp3.internal.http2.ErrorCode
import java.io.IOException

object Checks {
    @JvmStatic fun requireNonNull(value: Any?) { if (value == null) throw NullPointerException() }
    @JvmStatic fun checkNotNullArg(name: String, value: Any?) {
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: $name")
    }
    @JvmStatic fun areEqual(a: Any?, b: Any?) = a == b
}

class Symbol(private val name: String) { override fun toString() = name }
object FlowSymbols { @JvmField val NULL_VALUE = Symbol("NULL") }

abstract class ProgressState(@JvmField val progress: Int)
object IdleState : ProgressState(0)
class PendingState : ProgressState(0)
class LoadingState(progress: Int) : ProgressState(progress)
class CompletedState : ProgressState(100)

interface MessageInfoSource
class InfoSourceImpl(kind: Int) : MessageInfoSource { companion object { @JvmField val GENERATED = InfoSourceImpl(0) } }
class CompositeInfoSource : MessageInfoSource { @JvmField var sources: Array<MessageInfoSource>? = null }
interface LiteMessageInfoSource
class LiteInfoSourceImpl(kind: Int) : LiteMessageInfoSource
object LiteInfoSources { @JvmField val GENERATED = LiteInfoSourceImpl(0) }
class InfoSourceGroup(@JvmField val sources: Array<LiteMessageInfoSource>, kind: Int)

class SharedState

class PackageInfoHelper(private val context: Context) {
    @Throws(PackageManager.NameNotFoundException::class)
    fun getApplicationInfo(flags: Int, pkg: String): ApplicationInfo = context.packageManager.getApplicationInfo(pkg, flags)

    companion object { @JvmStatic fun from(context: Context) = PackageInfoHelper(context) }
}

class ContentInfoApi25(uri: Uri, description: ClipDescription, linkUri: Uri?) {
    @JvmField val info = InputContentInfo(uri, description, linkUri)
}
class ContentInfoBase(@JvmField val uri: Uri, @JvmField val description: ClipDescription, @JvmField val linkUri: Uri?, kind: Int)

class AudioConfig(@JvmField val contentType: Int)
object DeviceInfo { @JvmField val SDK_INT = Build.VERSION.SDK_INT }
object AudioApi29 {
    @JvmStatic fun configure(builder: AudioAttributes.Builder) { builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL) }
}
object AudioApi32 {
    @JvmStatic fun configure(builder: AudioAttributes.Builder) { builder.setSpatializationBehavior(AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO) }
}

class CrashReportContext(@JvmField val controller: com.google.firebase.crashlytics.internal.common.CrashlyticsController)

object ResponseDispatcher {
    @JvmStatic fun deliverResponse(h: RequestHandle, r: HttpResponse) = h.callback!!.onResponse(h, Response(r))
    @JvmStatic fun deliverFailure(h: RequestHandle, t: Throwable) = h.callback!!.onFailure(h, t)
}

// Stands in for okhttp's HTTP/2 stream: the first close records its error code.
class Http2StreamHandle {
    @JvmField var errorCode: ErrorCode? = null
    /**
     * Nothing is sent to the peer here, unlike okhttp's Http2Stream.close, which also writes a
     * RST_STREAM frame when it closes the stream.
     */
    fun close(code: ErrorCode, cause: IOException?) { if (errorCode == null) errorCode = code }
}
