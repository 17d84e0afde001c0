/*
 * Qv implements many unrelated callback, parser, factory and segment-index interfaces in one class
 * that holds a single untyped target and an integer mode. Target is set only by the constructors.
 * Some constructors store an argument as is, and others build a fresh object chosen by mode, such
 * as a Bundle, a ParsableByteArray, a route set, an XmlPullParserFactory, a thread pool or an
 * eight-byte ByteBuffer. Each interface method then reads target under its own role, so the
 * constructor used decides which methods can run. Some methods change the contents of target (the
 * Bundle, the parse buffer, the route set, the ByteBuffer), and every later call on the same
 * instance sees those changes.
 */
package androidx

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.media.browse.MediaBrowser
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.service.media.MediaBrowserService
import android.support.v4.media.MediaMetadataCompat
import android.util.Log
import android.view.View

import androidx.media3.common.ParserException
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.Strictness
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken

import java.io.IOException
import java.io.Serializable
import java.io.StringWriter
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Collections
import java.util.ConcurrentModificationException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import kotlin.Result
import kotlin.coroutines.Continuation

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

/**
 * Each method casts target to the type its role expects. mode records which constructor or mode
 * built the instance, so a call made in the wrong role throws ClassCastException.
 */
class Qv : ViewBoundsCallback, ChildBoundsCallback, DashSegmentIndex, Callback, DashSegmentTimeline, SubtitleParser, LegacySubtitleParser, Converter, ViewModelFactory, DiagnosticsCallback, Provider, AccessibilityViewCommand, CacheKeyUpdater, LoaderCallback, ModelLoaderFactory, LoadableParser {
    /**
     * Picks the type of target in the (Context, Int) and (Int) constructors and the loader made by
     * build; the other constructors fix it at 0, 2, 9, 17 or 25.
     */
    @JvmField
    val mode: Int

    /**
     * Never reassigned after construction, so methods that mutate it change the object's contents
     * rather than swapping the object.
     */
    @JvmField
    val target: Any?

    constructor(target: Any?, mode: Int) {
        this.mode = mode
        this.target = target
    }

    /**
     * Together with getSegmentCount, getTimeUs, getDurationUs and getSegmentUrl, this describes
     * exactly one segment: number 0, starting at time 0, lasting the whole period and fetched from
     * the RangedUri held in target.
     */
    override fun getFirstSegmentNum(): Long {
        return 0L
    }

    /**
     * The start edge is the layout manager's left padding, and getParentEnd gives the matching end
     * edge, so children are measured against the padded area.
     */
    override fun getParentStart(): Int {
        return (target as RecyclerView.LayoutManager).getPaddingLeft()
    }

    override fun getCueReplacementBehavior(): Int {
        return 2
    }

    /**
     * The child's outer right edge adds the decoration inset and the right margin. For example,
     * right 100, inset 4 and margin 8 give 112; getChildStart subtracts the same three values on
     * the left.
     */
    override fun getChildEnd(view: View): Int {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        return view.right + layoutParams.decorInsets.right + layoutParams.rightMargin
    }

    /**
     * Reads top-level boxes as a 4-byte size and then a 4-byte type. Each cue box becomes one Cue,
     * and any other box is skipped by its size minus the 8 header bytes. All cues from one call go
     * out together in a single CuesWithTiming, and options is never read.
     */
    override fun parse(data: ByteArray, offset: Int, length: Int, options: OutputOptions, output: CuesConsumer) {
        val parsable = target as ParsableByteArray
        // Setting the limit to offset + length makes bytesLeft count only this sample's bytes. The
        // buffer is the shared target, so overlapping calls would share its position.
        parsable.reset(offset + length, data)
        parsable.setPosition(offset)
        val cues = ArrayList<Cue>()
        while (parsable.bytesLeft() > 0) {
            // Fewer than 8 bytes cannot hold a size and type, so checkArgument throws before any
            // read goes past the limit.
            Assertions.checkArgument("Incomplete Mp4Webvtt Top Level box header found.", parsable.bytesLeft() >= 8)
            val boxSize = parsable.readInt()
            // "vttc" box
            if (parsable.readInt() == 1987343459) {
                // Counts the child bytes in this box with its header already removed; for example,
                // a 40-byte box leaves 32.
                var remaining = boxSize - 8
                var text: CharSequence? = null
                var builder: CueBuilder? = null
                while (remaining > 0) {
                    Assertions.checkArgument("Incomplete vtt cue box header found.", remaining >= 8)
                    val size = parsable.readInt()
                    val type = parsable.readInt()
                    remaining -= 8
                    // The payload is decoded straight from the backing array at the current
                    // position and then skipped, so the next read lands on the next child header;
                    // a child of size 20 has a 12-byte payload.
                    val payloadLength = size - 8
                    val payload = String(parsable.data, parsable.position, payloadLength, StandardCharsets.UTF_8)
                    parsable.skipBytes(payloadLength)
                    remaining -= payloadLength
                    // "sttg" box
                    if (type == 1937011815) {
                        val settings = WebvttCueInfoBuilder()
                        WebvttCueParser.parseCueSettingsList(payload, settings)
                        // Settings seed the cue builder. The continue skips the payload check,
                        // since this type already matched.
                        builder = settings.toCueBuilder()
                        continue
                    }
                    // "payl" box
                    if (type == 1885436268) {
                        // Trimming removes leading and trailing characters up to the space
                        // character before parsing. If a box holds a second payload child, it
                        // replaces the text from the first.
                        text = WebvttCueParser.parseCueText(null, payload.trim { it <= ' ' }, Collections.EMPTY_LIST)
                    }
                }
                // A cue box with no payload child still yields a cue, with empty text.
                if (text == null) {
                    text = ""
                }
                val cue: Cue
                if (builder != null) {
                    builder.text = text
                    cue = builder.build()
                } else {
                    // When no settings child was seen, default settings supply the builder that
                    // carries the text.
                    val settings = WebvttCueInfoBuilder()
                    settings.text = text
                    cue = settings.toCueBuilder().build()
                }
                cues.add(cue)
                continue
            }
            // Whole non-cue boxes are skipped, so parsing goes on at the next top-level header.
            parsable.skipBytes(boxSize - 8)
        }
        output.accept(CuesWithTiming(cues, -9223372036854775807L, -9223372036854775807L))
    }

    override fun getSegmentCount(periodDurationUs: Long): Long {
        return 1L
    }

    override fun getAvailableSegmentCount(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return 1L
    }

    /**
     * Writes value as JSON into a fresh StringWriter, using the encoder settings read from target.
     * If an IOException is thrown, the text written up to that point is returned.
     */
    fun encode(value: Any?): String {
        val writer = StringWriter()
        try {
            val encoder = target as JsonDataEncoder
            val context = JsonValueObjectEncoderContext(writer, encoder.objectEncoders, encoder.valueEncoders, encoder.fallbackEncoder, encoder.ignoreNullValues)
            context.add(value)
            // Closing the context and flushing its writer push any buffered output into writer
            // before toString reads it.
            context.close()
            context.jsonWriter.flush()
        } catch (e: IOException) {
        }
        return writer.toString()
    }

    /**
     * Logs first, then posts the event to the renderer's dispatcher handler; when the handler is
     * null, the error is only logged.
     */
    fun onAudioSinkError(e: Exception) {
        MediaLog.e("MediaCodecAudioRenderer", "Audio sink error", e)
        val dispatcher = (target as MediaCodecAudioRenderer).eventDispatcher
        val handler = dispatcher.handler
        handler?.post(AudioSinkErrorEvent(dispatcher, e, 1))
    }

    /**
     * Keys listed in MediaMetadataCompat.METADATA_KEYS_TYPE must be of type 2 to take a Bitmap.
     * Unlisted keys are accepted.
     */
    fun putBitmap(key: String, value: Bitmap?) {
        // The type check runs before the Bundle is touched, so a rejected key leaves target
        // unchanged.
        if (MediaMetadataCompat.METADATA_KEYS_TYPE.containsKey(key) &&
            (MediaMetadataCompat.METADATA_KEYS_TYPE.getOrDefault(key, null) as Int) != 2) {
            throw IllegalArgumentException("The $key key cannot be used to put a Bitmap")
        }
        (target as Bundle).putParcelable(key, value)
    }

    /**
     * Keys listed in MediaMetadataCompat.METADATA_KEYS_TYPE must be of type 1 to take a String.
     * Unlisted keys are accepted.
     */
    fun putString(key: String, value: String?) {
        if (MediaMetadataCompat.METADATA_KEYS_TYPE.containsKey(key) &&
            (MediaMetadataCompat.METADATA_KEYS_TYPE.getOrDefault(key, null) as Int) != 1) {
            throw IllegalArgumentException("The $key key cannot be used to put a String")
        }
        (target as Bundle).putCharSequence(key, value)
    }

    /**
     * The detach callback and clearAnimation run before removal, while the index still names that
     * view. A null child skips them, but removeViewAt is still called.
     */
    fun removeViewAt(index: Int) {
        val recyclerView = target as RecyclerView
        val childAt = recyclerView.getChildAt(index)
        if (childAt != null) {
            recyclerView.dispatchChildDetached(childAt)
            childAt.clearAnimation()
        }
        recyclerView.removeViewAt(index)
    }

    /**
     * Resumes the continuation held in target with the error. onResponse resumes the same
     * continuation with success, and a continuation may be resumed only once.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onFailure(call: RequestHandle, e: Throwable) {
        (target as Continuation<Any?>).resumeWith(Result.failure<Any?>(e))
    }

    /**
     * Each parcel is rewound to position 0 before reading, so the MediaItem is read from the
     * parcel's start, then recycled, so callers must not reuse it. A list becomes a list of items,
     * a single parcel becomes one item, and anything else, including null, sends null.
     */
    @Suppress("UNCHECKED_CAST")
    fun sendResult(value: Any?) {
        val result = target as MediaBrowserService.Result<Any?>
        if (value is List<*>) {
            val items = ArrayList<MediaBrowser.MediaItem>(value.size)
            for (parcel in value as List<Parcel>) {
                parcel.setDataPosition(0)
                items.add(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel))
                parcel.recycle()
            }
            result.sendResult(items)
            return
        }
        if (value is Parcel) {
            value.setDataPosition(0)
            result.sendResult(MediaBrowser.MediaItem.CREATOR.createFromParcel(value))
            value.recycle()
            return
        }
        result.sendResult(null)
    }

    /**
     * Synchronized on this instance, so removals from the set held in target are serialized with
     * any other synchronized call on the same Qv.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun a(route: MS) {
        (target as LinkedHashSet<MS>).remove(route)
    }

    override fun getTimeUs(segmentNum: Long): Long {
        return 0L
    }

    override fun reset() {
    }

    override fun getSegmentNum(timeUs: Long, periodDurationUs: Long): Long {
        return 0L
    }

    /**
     * This factory builds only through the CreationExtras overload, so the single-argument form
     * always throws.
     */
    override fun create(modelClass: Class<*>): ViewModel {
        throw UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.")
    }

    /**
     * Codes 6, 7 and 8 are logged as errors, with data cast to the Throwable; other codes are
     * logged at debug level. An unlisted code such as 9 logs an empty message, but its number is
     * still set on the receiver held in target.
     */
    override fun onResultReceived(code: Int, data: Serializable?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    /**
     * The single segment covers the whole period, so its duration equals periodDurationUs.
     */
    override fun getDurationUs(segmentNum: Long, periodDurationUs: Long): Long {
        return periodDurationUs
    }

    /**
     * Each call builds a new EU from the context of the Yy target; nothing is cached.
     */
    override fun get(): Any {
        val context = (target as Yy).context
        return EU(context)
    }

    override fun perform(view: View): Boolean {
        // Moves back one page only when user input is enabled, but always reports the event as
        // handled.
        val item = (view as ViewPager2).currentItem - 1
        // The page index comes from the view argument, but the move is applied to the pager found
        // inside target.
        val pager = (target as a60).s as ViewPager2
        if (pager.isUserInputEnabled) {
            pager.setCurrentItemInternal(item)
        }
        return true
    }

    /**
     * Feeds the key and then the 8 bytes of the Long into digest, in the buffer's default
     * big-endian order. The shared buffer from mode 28 is locked and rewound to 0 so that putLong
     * always fills bytes 0 to 7; without the rewind, a second call would overflow the 8-byte
     * buffer.
     */
    override fun update(key: ByteArray, value: Any?, digest: MessageDigest) {
        val time = value as Long
        digest.update(key)
        val buffer = target as ByteBuffer
        synchronized(buffer) {
            (buffer as Buffer).position(0)
            digest.update(buffer.putLong(time).array())
        }
    }

    /**
     * Width minus right padding; for example, width 1080 with padding 16 gives 1064.
     */
    override fun getParentEnd(): Int {
        val manager = target as RecyclerView.LayoutManager
        return manager.width - manager.getPaddingRight()
    }

    override fun getFirstAvailableSegmentNum(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return 0L
    }

    /**
     * Builds the legacy Subtitle by passing this parser, data and length to LegacySubtitles.
     */
    override fun parseToLegacySubtitle(data: ByteArray, offset: Int, length: Int): Subtitle {
        return LegacySubtitles.parse(this, data, length)
    }

    override fun getNextSegmentAvailableTimeUs(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return -9223372036854775807L
    }

    override fun getSegmentUrl(segmentNum: Long): RangedUri {
        return target as RangedUri
    }

    override fun onLoadCanceled(loadable: Loadable, elapsedMs: Long, durationMs: Long, released: Boolean) {
    }

    override fun getChildStart(view: View): Int {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        return view.left - layoutParams.decorInsets.left - layoutParams.leftMargin
    }

    /**
     * The reader is cached on body.reader, so later calls reuse it. The charset comes from the
     * content type, falling back to UTF-8.
     */
    override fun convert(value: Any?): Any? {
        val body = value as ResponseBody
        var reader = body.reader
        if (reader == null) {
            val source = body.source()
            val contentType = body.contentType()
            var charset: Charset? = contentType?.charset(Util.UTF_8)
            if (charset == null) {
                charset = Util.UTF_8
            }
            reader = BomAwareReader(source, charset)
            body.reader = reader
        }
        val jsonReader = JsonReader(reader)
        // The JsonReader wraps the cached reader, so a second convert on the same body reads from
        // where the first one stopped.
        jsonReader.strictness = Strictness.LEGACY_STRICT
        try {
            val result = (target as TypeAdapter<*>).read(jsonReader)
            // Once the adapter returns, any further token, such as a second top-level value,
            // raises JsonIOException instead of being ignored.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            return result
        } finally {
            // The body is closed whether reading succeeds or throws.
            body.close()
        }
    }

    /**
     * Reports every load error as an initialization failure and returns DONT_RETRY, whatever
     * errorCount is.
     */
    override fun onLoadError(loadable: Loadable, elapsedMs: Long, durationMs: Long, error: IOException, errorCount: Int): LoadErrorAction {
        (target as InitializationCallback).failure.onInitializationFailed(error)
        return AH.DONT_RETRY
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResponse(call: RequestHandle, response: Response) {
        (target as Continuation<Any?>).resumeWith(Result.success<Any?>(response))
    }

    /**
     * A later matching initializer overrides an earlier one. A result that is not a ViewModel
     * counts as none and throws.
     */
    override fun create(modelClass: Class<*>, extras: CreationExtras): ViewModel {
        val initializers = target as Array<ViewModelInitializer>
        var model: ViewModel? = null
        for (initializer in initializers) {
            if (initializer.clazz == modelClass) {
                val created = initializer.initializer.create(extras)
                // A later matching initializer that returns a non-ViewModel resets model to null,
                // even if an earlier one succeeded.
                model = if (created is ViewModel) created else null
            }
        }
        if (model == null) {
            throw IllegalArgumentException("No initializer set for given class " + modelClass.name)
        }
        return model
    }

    override fun isExplicit(): Boolean {
        return true
    }

    override fun onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Modes other than 1 require target to be Resources.
     */
    override fun build(owner: a60): ModelLoader {
        return when (mode) {
            1 -> Dx(target as fF)
            else -> ResourceLoader(target as Resources, UnitModelLoader.instance)
        }
    }

    /**
     * Each call makes a fresh pull parser from the shared factory. The null encoding lets the
     * parser detect it from the input. XML syntax errors become a malformed-manifest
     * ParserException, while IOExceptions pass through.
     */
    @Throws(IOException::class)
    override fun parse(uri: Uri, input: DataSourceInputStream): Any {
        try {
            val parser: XmlPullParser = (target as XmlPullParserFactory).newPullParser()
            parser.setInput(input, null)
            return SmoothStreamingMediaParser(uri.toString()).parse(parser) as SsManifest
        } catch (e: XmlPullParserException) {
            throw ParserException.createForMalformedManifest(null, e)
        }
    }

    override fun getChildAt(index: Int): View {
        return (target as RecyclerView.LayoutManager).getChildAt(index)
    }

    /**
     * Runs only after a completed load; the SntpClient flag decides between success and failure.
     */
    override fun onLoadCompleted(loadable: Loadable, elapsedMs: Long, durationMs: Long) {
        val callback = target as InitializationCallback
        // Read under the SntpClient.valueLock lock. When unset, the callback gets an IOException
        // wrapping ConcurrentModificationException instead of onInitialized().
        val enabled = synchronized(SntpClient.valueLock) { SntpClient.isInitialized }
        if (!enabled) {
            callback.failure.onInitializationFailed(IOException(ConcurrentModificationException()))
            return
        }
        callback.onInitialized()
    }

    constructor(context: Context, mode: Int) {
        this.mode = mode
        // Mode 27 builds Fl. Every other mode builds ContextModule.
        target = when (mode) {
            27 -> Fl(context, Ci0(28))
            else -> ContextModule(context, 3, false)
        }
    }

    /**
     * Only the adapter is kept, and convert uses it; owner is not stored.
     */
    constructor(owner: Gson, adapter: TypeAdapter<*>) {
        mode = 0
        target = adapter
    }

    constructor(produceNewData: Tt) {
        mode = 17
        target = produceNewData
    }

    /**
     * Mode 9 gives an empty Bundle for putBitmap and putString, 11 the buffer for parse, 19 the
     * set used by a, 23 the factory for the XML parse and 28 the digest buffer; any unlisted mode
     * falls back to fF(2).
     */
    constructor(mode: Int) {
        this.mode = mode
        target = when (mode) {
            9 -> Bundle()
            11 -> ParsableByteArray()
            19 -> LinkedHashSet<MS>()
            // A failure to create the factory is rethrown unchecked, so mode 23 either yields a
            // factory or fails construction.
            23 -> try {
                XmlPullParserFactory.newInstance()
            } catch (e: XmlPullParserException) {
                throw RuntimeException("Couldn't create XmlPullParserFactory instance", e)
            }
            24 -> Z8(7)
            // Holds exactly one Long for update.
            28 -> ByteBuffer.allocate(8)
            else -> fF(2)
        }
    }

    constructor(initializers: Array<ViewModelInitializer>) {
        mode = 2
        target = initializers
    }

    /**
     * With no core threads, no upper limit and a SynchronousQueue, each task goes straight to an
     * idle thread or a new one, and idle threads end after 60 seconds.
     */
    constructor(threadFactory: ThreadFactory) {
        mode = 25
        target = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory)
    }

    constructor(compat: MediaMetadataCompat) {
        // Mode 9 matches the Bundle mode of the (Int) constructor, so putBitmap and putString
        // write to the copy and leave compat.bundle without the new keys.
        mode = 9
        // Builds a new Bundle from compat.bundle rather than storing compat.bundle itself.
        val bundle = Bundle(compat.bundle)
        AH.ensureClassLoader(bundle)
        target = bundle
    }
}
