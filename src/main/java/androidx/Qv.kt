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

import com.google.gson.JsonIOException
import com.google.gson.Strictness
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
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import kotlin.Result

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

/**
 * Each method casts p to the type its role expects. o records which constructor or mode built the
 * instance, so a call made in the wrong role throws ClassCastException.
 */
class Qv : Ag, XI, a50, cb, YD, YX, CO, w40, Eq, Ji, dC, MM, SX, C0, TL, l0 {
    @JvmField
    val o: Int

    @JvmField
    val p: Any?

    constructor(target: Any?, mode: Int) {
        o = mode
        p = target
    }

    override fun A(): Long {
        return 0L
    }

    override fun B(): Int {
        return (p as rQ).E()
    }

    override fun C(): Int {
        return 2
    }

    override fun D(view: View): Int {
        val layoutParams = view.layoutParams as sQ
        // Right edge plus decoration inset plus margin. For example, right 100 + inset 4 + margin
        // 8 = 112.
        return view.right + layoutParams.b.right + layoutParams.rightMargin
    }

    /**
     * The parser sees only data[offset, offset+length). Every box begins with an 8-byte header: a
     * size that includes the header, then a type.
     */
    override fun E(data: ByteArray, offset: Int, length: Int, options: XX, output: Wf) {
        val parsable = p as JM
        parsable.D(offset + length, data)
        parsable.F(offset)
        val cues = ArrayList<Wh>()
        while (parsable.a() > 0) {
            d20.b("Incomplete Mp4Webvtt Top Level box header found.", parsable.a() >= 8)
            val boxSize = parsable.g()
            // "vttc" box
            if (parsable.g() == 1987343459) {
                // Child boxes are parsed from the vttc body only. A size of exactly 8 gives no
                // children and a cue with empty text.
                var remaining = boxSize - 8
                var text: CharSequence? = null
                var builder: Vh? = null
                while (remaining > 0) {
                    d20.b("Incomplete vtt cue box header found.", remaining >= 8)
                    val size = parsable.g()
                    val type = parsable.g()
                    remaining -= 8
                    val payloadLength = size - 8
                    // Every child payload is decoded as UTF-8 and skipped, including unknown
                    // types.
                    val payload = String(parsable.a, parsable.b, payloadLength, StandardCharsets.UTF_8)
                    parsable.G(payloadLength)
                    remaining -= payloadLength
                    // "sttg" box
                    if (type == 1937011815) {
                        val settings = p60()
                        q60.e(payload, settings)
                        builder = settings.a()
                        // A later sttg replaces the builder from an earlier one.
                        continue
                    }
                    // "payl" box
                    if (type == 1885436268) {
                        text = q60.f(null, payload.trim { it <= ' ' }, Collections.EMPTY_LIST)
                    }
                }
                if (text == null) {
                    text = ""
                }
                val cue: Wh
                // With sttg present, its settings are kept and only the text is set. Otherwise the
                // cue uses default settings.
                if (builder != null) {
                    builder.a = text
                    cue = builder.a()
                } else {
                    val settings = p60()
                    settings.c = text
                    cue = settings.a().a()
                }
                cues.add(cue)
                continue
            }
            // Boxes other than vttc are skipped whole.
            parsable.G(boxSize - 8)
        }
        // Every cue in the sample shares the same two time values.
        output.a(Zh(cues, -9223372036854775807L, -9223372036854775807L))
    }

    override fun F(value: Long): Long {
        return 1L
    }

    override fun G(first: Long, second: Long): Long {
        return 1L
    }

    /**
     * An IOException is dropped, and the text written so far is returned.
     */
    fun H(value: Any?): String {
        val writer = StringWriter()
        try {
            val gson = p as Yz
            val jsonWriter = hA(writer, gson.a, gson.b, gson.c, gson.d)
            jsonWriter.h(value)
            jsonWriter.j()
            jsonWriter.b.flush()
        } catch (e: IOException) {
        }
        return writer.toString()
    }

    fun I(e: Exception) {
        RL.i("MediaCodecAudioRenderer", "Audio sink error", e)
        val dispatcher = (p as bF).Q0
        val handler = dispatcher.b
        handler?.post(v5(dispatcher, e, 1))
    }

    /**
     * Keys listed in MediaMetadataCompat.r must be of type 2 to take a Bitmap. Unlisted keys are
     * accepted.
     */
    fun J(key: String, value: Bitmap?) {
        if (MediaMetadataCompat.r.containsKey(key) &&
            (MediaMetadataCompat.r.getOrDefault(key, null) as Int) != 2) {
            throw IllegalArgumentException("The $key key cannot be used to put a Bitmap")
        }
        (p as Bundle).putParcelable(key, value)
    }

    /**
     * Keys listed in MediaMetadataCompat.r must be of type 1 to take a String. Unlisted keys are
     * accepted.
     */
    fun K(key: String, value: String?) {
        if (MediaMetadataCompat.r.containsKey(key) &&
            (MediaMetadataCompat.r.getOrDefault(key, null) as Int) != 1) {
            throw IllegalArgumentException("The $key key cannot be used to put a String")
        }
        (p as Bundle).putCharSequence(key, value)
    }

    fun L(index: Int) {
        val recyclerView = p as RecyclerView
        val childAt = recyclerView.getChildAt(index)
        if (childAt != null) {
            recyclerView.o(childAt)
            childAt.clearAnimation()
        }
        // Runs even when no child exists at index.
        recyclerView.removeViewAt(index)
    }

    override fun M(call: Ya, e: Throwable) {
        (p as lb).j(Result.failure<Any?>(e))
    }

    @Suppress("UNCHECKED_CAST")
    fun N(value: Any?) {
        // Each Parcel is rewound before reading and recycled afterwards, so none can be read
        // again. Any other value, null included, sends null.
        val result = p as MediaBrowserService.Result<Any?>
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

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun a(route: MS) {
        (p as LinkedHashSet<MS>).remove(route)
    }

    override fun b(value: Long): Long {
        return 0L
    }

    override fun c() {
    }

    override fun d(first: Long, second: Long): Long {
        return 0L
    }

    override fun e(modelClass: Class<*>): X40 {
        throw UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.")
    }

    /**
     * Codes 6, 7 and 8 are logged as errors, with data as the Throwable. Unlisted codes such as 9
     * log an empty message.
     */
    override fun f(code: Int, data: Serializable?) {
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
        (p as ProfileInstallReceiver).setResultCode(code)
    }

    override fun g(first: Long, second: Long): Long {
        return second
    }

    override fun get(): Any {
        val context = (p as Yy).o as Context
        return EU(context)
    }

    override fun h(view: View): Boolean {
        // Moves back one page only when pager.F is set, but always reports the event as handled.
        val item = (view as ViewPager2).currentItem - 1
        val pager = (p as a60).s as ViewPager2
        if (pager.F) {
            pager.b(item)
        }
        return true
    }

    /**
     * The buffer is shared, so position reset and write happen under its lock. putLong fills all 8
     * bytes of the buffer from mode 28.
     */
    override fun i(key: ByteArray, value: Any?, digest: MessageDigest) {
        val time = value as Long
        digest.update(key)
        val buffer = p as ByteBuffer
        synchronized(buffer) {
            (buffer as Buffer).position(0)
            digest.update(buffer.putLong(time).array())
        }
    }

    override fun j(): Int {
        val manager = p as rQ
        return manager.n - manager.F()
    }

    override fun k(first: Long, second: Long): Long {
        return 0L
    }

    override fun l(data: ByteArray, offset: Int, length: Int): QX {
        return Ig.a(this, data, length)
    }

    override fun m(first: Long, second: Long): Long {
        return -9223372036854775807L
    }

    override fun n(timeUs: Long): KP {
        return p as KP
    }

    override fun o(loadable: fC, elapsedMs: Long, durationMs: Long, released: Boolean) {
    }

    override fun p(view: View): Int {
        val layoutParams = view.layoutParams as sQ
        return view.left - layoutParams.b.left - layoutParams.leftMargin
    }

    /**
     * The reader is cached on body.o, so later calls reuse it. The charset comes from the content
     * type, falling back to lc.a.
     */
    override fun q(value: Any?): Any? {
        val body = value as tS
        var reader = body.o
        if (reader == null) {
            val source = body.e()
            val contentType = body.d()
            var charset: Charset? = contentType?.a(lc.a)
            if (charset == null) {
                charset = lc.a
            }
            reader = sS(source, charset)
            body.o = reader
        }
        val jsonReader = eA(reader)
        jsonReader.p = Strictness.LEGACY_STRICT
        try {
            val result = (p as w10).b(jsonReader)
            // Trailing content after the value throws. The body is closed in either case.
            if (jsonReader.K() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            return result
        } finally {
            body.close()
        }
    }

    override fun r(loadable: fC, elapsedMs: Long, durationMs: Long, error: IOException, errorCount: Int): ZB {
        (p as Di).o.A(error)
        return AH.z
    }

    override fun s(call: Ya, response: qS) {
        (p as lb).j(Result.success<Any?>(response))
    }

    /**
     * A later matching initializer overrides an earlier one. A result that is not X40 counts as
     * none and throws.
     */
    override fun t(modelClass: Class<*>, extras: xJ): X40 {
        val initializers = p as Array<Y40>
        var model: X40? = null
        for (initializer in initializers) {
            if (initializer.a == modelClass) {
                val created = initializer.b.b(extras)
                model = if (created is X40) created else null
            }
        }
        if (model == null) {
            throw IllegalArgumentException("No initializer set for given class " + modelClass.name)
        }
        return model
    }

    override fun u(): Boolean {
        return true
    }

    override fun v() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Modes other than 1 require p to be Resources.
     */
    override fun w(owner: a60): WI {
        return when (o) {
            1 -> Dx(p as fF)
            else -> K4(p as Resources, u20.b)
        }
    }

    @Throws(IOException::class)
    override fun x(uri: Uri, input: ej): Any {
        try {
            val parser: XmlPullParser = (p as XmlPullParserFactory).newPullParser()
            // A null encoding leaves detection to the parser.
            parser.setInput(input, null)
            return NW(uri.toString()).e(parser) as JW
        } catch (e: XmlPullParserException) {
            throw ParserException.b(null, e)
        }
    }

    override fun y(index: Int): View {
        return (p as rQ).u(index)
    }

    override fun z(loadable: fC, elapsedMs: Long, durationMs: Long) {
        val loader = p as Di
        // Read under the Zu.d lock. When unset, the loader gets an IOException wrapping
        // ConcurrentModificationException instead of running a().
        val enabled = synchronized(Zu.d) { Zu.e }
        if (!enabled) {
            loader.o.A(IOException(ConcurrentModificationException()))
            return
        }
        loader.a()
    }

    constructor(context: Context, mode: Int) {
        o = mode
        // Mode 27 builds Fl. Every other mode builds ContextModule.
        p = when (mode) {
            27 -> Fl(context, Ci0(28))
            else -> ContextModule(context, 3, false)
        }
    }

    constructor(owner: Nv, adapter: w10) {
        o = 0
        p = adapter
    }

    constructor(produceNewData: Tt) {
        o = 17
        p = produceNewData
    }

    constructor(mode: Int) {
        o = mode
        // Unlisted modes fall back to fF(2).
        p = when (mode) {
            9 -> Bundle()
            11 -> JM()
            19 -> LinkedHashSet<MS>()
            23 -> try {
                XmlPullParserFactory.newInstance()
            } catch (e: XmlPullParserException) {
                throw RuntimeException("Couldn't create XmlPullParserFactory instance", e)
            }
            24 -> Z8(7)
            // Holds exactly one Long for i.
            28 -> ByteBuffer.allocate(8)
            else -> fF(2)
        }
    }

    constructor(initializers: Array<Y40>) {
        o = 2
        p = initializers
    }

    constructor(threadFactory: f30) {
        o = 25
        // No idle core threads, unbounded maximum, 60 s keep-alive. SynchronousQueue hands each
        // task to an idle thread or starts a new one.
        p = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory)
    }

    constructor(compat: MediaMetadataCompat) {
        o = 9
        // Builds a new Bundle from compat.o rather than storing compat.o itself.
        val bundle = Bundle(compat.o)
        AH.u(bundle)
        p = bundle
    }
}
