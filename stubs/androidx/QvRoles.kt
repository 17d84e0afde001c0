// Stand-ins for the library interfaces Qv implements, one role each (several roles split in two).
package androidx

import android.net.Uri
import android.view.View
import java.io.IOException
import java.io.Serializable
import java.security.MessageDigest

/** View bounds check callback: the parent's bounds and children. */
interface ViewBoundsCallback {
    fun getParentStart(): Int
    fun getParentEnd(): Int
    fun getChildAt(index: Int): View
}

/** View bounds check callback: a child's bounds. */
interface ChildBoundsCallback {
    fun getChildStart(view: View): Int
    fun getChildEnd(view: View): Int
}

/** DASH segment index: explicit, first segment, segment URL. */
interface DashSegmentIndex {
    fun isExplicit(): Boolean
    fun getFirstSegmentNum(): Long
    fun getSegmentUrl(segmentNum: Long): RangedUri
}

/** DASH segment index: counts and times. */
interface DashSegmentTimeline {
    fun getSegmentCount(periodDurationUs: Long): Long
    fun getAvailableSegmentCount(periodDurationUs: Long, nowUnixTimeUs: Long): Long
    fun getTimeUs(segmentNum: Long): Long
    fun getSegmentNum(timeUs: Long, periodDurationUs: Long): Long
    fun getDurationUs(segmentNum: Long, periodDurationUs: Long): Long
    fun getFirstAvailableSegmentNum(periodDurationUs: Long, nowUnixTimeUs: Long): Long
    fun getNextSegmentAvailableTimeUs(periodDurationUs: Long, nowUnixTimeUs: Long): Long
}

/** Retrofit callback. */
interface Callback {
    fun onFailure(call: RequestHandle, e: Throwable)
    fun onResponse(call: RequestHandle, response: Response)
}

/** Subtitle parser: parse, cue replacement behaviour, reset. */
interface SubtitleParser {
    fun parse(data: ByteArray, offset: Int, length: Int, options: OutputOptions, output: CuesConsumer)
    fun getCueReplacementBehavior(): Int
    fun reset()
}

/** Legacy subtitle decoding to a whole subtitle. */
interface LegacySubtitleParser {
    fun parseToLegacySubtitle(data: ByteArray, offset: Int, length: Int): Subtitle
}

/** Response body converter. */
interface Converter {
    fun convert(value: Any?): Any?
}

/** ViewModel factory. */
interface ViewModelFactory {
    fun create(modelClass: Class<*>): ViewModel
    fun create(modelClass: Class<*>, extras: CreationExtras): ViewModel
}

/** Profile installer diagnostics. */
interface DiagnosticsCallback {
    fun onResultReceived(code: Int, data: Serializable?)
    fun onDiagnosticReceived()
}

interface Provider {
    fun get(): Any
}

interface AccessibilityViewCommand {
    fun perform(view: View): Boolean
}

/** Cache key part digest. */
interface CacheKeyUpdater {
    fun update(key: ByteArray, value: Any?, digest: MessageDigest)
}

/** Loader callbacks. */
interface LoaderCallback {
    fun onLoadCompleted(loadable: Loadable, elapsedMs: Long, durationMs: Long)
    fun onLoadCanceled(loadable: Loadable, elapsedMs: Long, durationMs: Long, released: Boolean)
    fun onLoadError(loadable: Loadable, elapsedMs: Long, durationMs: Long, error: IOException, errorCount: Int): LoadErrorAction
}

interface ModelLoaderFactory {
    fun build(owner: a60): ModelLoader
}

/** Loadable parser, for manifests. */
interface LoadableParser {
    fun parse(uri: Uri, input: DataSourceInputStream): Any
}
