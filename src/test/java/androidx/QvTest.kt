/*
 * Robolectric tests that build Qv around different objects or integer arguments and check the
 * results. They cover RecyclerView layout measures and a seek-map duration, cue parsing, JSON
 * encoding, audio sink errors, metadata keys, view removal, call results reaching a continuation,
 * response body conversion, media browser results, view model creation, profile installer logging,
 * pager steps, load callbacks and a smooth streaming manifest. The top-level sent variable is
 * shared state: the Sent shadow stores each sendResult argument there for browserResult to read
 * back.
 */
package androidx

import android.media.MediaDescription
import android.media.browse.MediaBrowser.MediaItem
import android.os.*
import android.service.media.MediaBrowserService
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.*
import com.google.gson.stream.*
import okio.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.*
import org.robolectric.shadows.*
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Written by the Sent shadow and read right after each call in browserResult, so each check sees
 * only the last value sent.
 */
private var sent: Any? = null

@RunWith(RobolectricTestRunner::class)
class QvTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val iae = IllegalArgumentException::class.java
    private val e = java.io.IOException()

    @Test fun layoutAndSeekMap() {
        // Laid out from left 20 to right 100, with margins of 8 and decor insets of 4 on each
        // horizontal side.
        val v = View(app).apply { layoutParams = RecyclerView.LayoutParams(0, 0).apply { leftMargin = 8; rightMargin = 8; decorInsets.set(4, 0, 4, 0) }; layout(20, 0, 100, 9) }
        val q = Qv(object : RecyclerView.LayoutManager() { override fun getPaddingLeft() = 10; override fun getPaddingRight() = 5; override fun getChildAt(index: Int) = v }.apply { width = 200 }, 0)
        // Worked numbers: the parent start is the left padding, 10, and the parent end is width
        // 200 minus right padding 5, which is 195. The child start is 20 - 4 - 8 = 8 and the child
        // end is 100 + 4 + 8 = 112. getDurationUs(1, 7) is expected to give 7.
        assertEquals(listOf(10, 195, v, 8, 112, 7L), listOf(q.getParentStart(), q.getParentEnd(), q.getChildAt(0), q.getChildStart(v), q.getChildEnd(v), Qv(RangedUri(), 0).getDurationUs(1, 7)))
    }

    /**
     * Builds a box from three zero chars, one char whose code is 8 plus the total content length,
     * the type and the content. For example, box("vttc") has size 8.
     */
    private fun box(type: String, vararg k: String) = "\u0000\u0000\u0000" + (8 + k.sumOf { it.length }).toChar() + type + k.joinToString("")

    @Test fun webvtt() {
        val q = Qv(11)
        // In order: a vttc box with payload and settings, a free box, an empty vttc box, and a
        // vttc box whose payload has surrounding spaces.
        val data = (box("vttc", box("payl", "<b>Hi</b> &amp; x"), box("sttg", "line:10% align:start")) +
            box("free", "abcd") + box("vttc") + box("vttc", box("payl", " plain "))).toByteArray()
        val s = q.parseToLegacySubtitle(data, 0, data.size).cuesWithTiming.single()
        // Expects tags removed, &amp; unescaped, an empty cue from the empty vttc box, and the
        // padding trimmed from " plain ".
        assertEquals(listOf("Hi & x", "", "plain"), s.cues.map { "${it.text}" })
        // line:10% is expected to give 0.1. The third cue has no settings and is expected to be
        // centered, with the start expected at Long.MIN_VALUE + 1 and replacement behavior 2.
        assertEquals(listOf(0.1f, "center", Long.MIN_VALUE + 1, 2),
            listOf(s.cues[0].settings.line, s.cues[2].settings.align, s.startUs, q.getCueReplacementBehavior()))
        // Only the first four bytes are given, cutting the first box short, and
        // IllegalArgumentException is expected.
        assertThrows(iae) { q.parseToLegacySubtitle(data, 0, 4) }
    }

    @Test fun json() {
        // RangedUri writes x=1 and a null n, StringBuilder is written as its text, and the
        // fallback throws e for any other type.
        val q = Qv(JsonDataEncoder(mapOf(RangedUri::class.java to { _, w -> w.add("x", 1).add("n", null) }),
            mapOf(StringBuilder::class.java to { v, w -> w.add("$v") }), { _, _ -> throw e }, true), 0)
        // The expected output drops the null n field but keeps the list's trailing null element.
        assertEquals("""[{"x":1},"s",{"k":true},null]""", q.encode(listOf(RangedUri(), StringBuilder("s"), mapOf("k" to true), null)))
        // Any() reaches the throwing fallback, and the expectation is that encode returns what was
        // written before that failure.
        assertEquals("[1,{", q.encode(arrayOf(1, Any())))
    }

    @Test fun audioSinkError() {
        val got = ArrayList<Any?>()
        // Runs once with no handler and once with a main-looper handler. Three e values are
        // expected in total, across the dispatcher's list and the MediaCodecAudioRenderer log.
        for (h in listOf(null, Handler(Looper.getMainLooper()))) Qv(MediaCodecAudioRenderer(AudioEventDispatcher(h, got::add)), 0).onAudioSinkError(e)
        // Runs whatever the handler posted before the check reads got.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(e, e, e), got + ShadowLog.getLogsForTag("MediaCodecAudioRenderer").map { it.throwable })
    }

    @Test fun metadata() {
        val q = Qv(9)
        // A null bitmap under a custom key is accepted, while the ALBUM key rejects a bitmap and
        // the ART key rejects a string.
        q.putBitmap("custom", null)
        assertThrows(iae) { q.putBitmap("android.media.metadata.ALBUM", null) }
        assertThrows(iae) { q.putString("android.media.metadata.ART", "x") }
        // After the round trip through MediaMetadataCompat, only the custom key is expected to
        // remain.
        assertEquals(setOf("custom"), (Qv(android.support.v4.media.MediaMetadataCompat(q.target as Bundle)).target as Bundle).keySet())
    }

    @Test fun recyclerAndRetrofit() {
        val v = View(app).apply { animation = android.view.animation.AlphaAnimation(0f, 1f) }
        val rv = RecyclerView(app).apply { addView(v) }
        Qv(rv, 0).removeViewAt(0)
        // Removal is expected to record the child in detached, clear its animation and leave no
        // children.
        assertTrue(rv.detached == listOf(v) && v.animation == null && rv.childCount == 0)
        val got = ArrayList<Result<Any?>>()
        // The Qv built around the continuation becomes the call's callback. onResponse should
        // resume it with the response and onFailure with e.
        val call = RequestHandle().apply { callback = Qv(Continuation<Any?>(EmptyCoroutineContext) { got.add(it) }, 0) }
        call.callback.onResponse(call, Response(1))
        call.callback.onFailure(call, e)
        assertEquals(listOf(1, e), listOf((got[0].getOrNull() as Response).body, got[1].exceptionOrNull()))
    }

    @Test fun bodyConversion() {
        val q = Qv(Gson(), object : TypeAdapter<Int>() {
            override fun write(out: JsonWriter, value: Int?) {}
            // Reads one int from an array and ends the array only when nothing follows, so [1,2]
            // leaves an element unread.
            override fun read(r: JsonReader) = r.run { beginArray(); nextInt().also { if (!hasNext()) endArray() } }
        })
        val utf16 = (Buffer().writeString("[7]", Charsets.UTF_16) as Source).buffer()
        val bad = (Buffer().writeUtf8("[1,2]") as Source).buffer()
        // The UTF-16 bytes, read with the charset named in the content type, are expected to
        // convert to 7.
        assertEquals(7, q.convert(ResponseBody(utf16, "text/plain; charset=utf-16")))
        // With 2 still unread after the value, JsonIOException is expected.
        assertThrows(JsonIOException::class.java) { q.convert(ResponseBody(bad, null)) }
        // Both sources are expected to be closed afterwards, whether the conversion succeeded or
        // threw.
        assertFalse(utf16.isOpen || bad.isOpen)
    }

    /**
     * Replaces sendResult so that each result lands in sent instead of going to a browser.
     */
    @Implements(MediaBrowserService.Result::class)
    class Sent {
        @Implementation fun sendResult(v: Any?) { sent = v }
    }

    @Test @Config(shadows = [Sent::class]) fun browserResult() {
        // The two-argument constructor is reached through declaredConstructors with setAccessible,
        // since it is not public. It gets null and "" as arguments.
        val ctor = MediaBrowserService.Result::class.java.declaredConstructors.first { it.parameterCount == 2 }
        val q = Qv(ctor.apply { isAccessible = true }.newInstance(null, ""), 0)
        // Each call makes a fresh parcel holding a MediaItem with id m and flags 2.
        fun parcel() = Parcel.obtain().apply { MediaItem(MediaDescription.Builder().setMediaId("m").build(), 2).writeToParcel(this, 0) }
        // A list of parcels and a single parcel are both expected to send an item with id m, while
        // the string x is expected to send null.
        assertEquals(listOf("m", "m", null), listOf(listOf(parcel()), parcel(), "x").map {
            q.sendResult(it)
            (((sent as? List<*>)?.single() ?: sent) as MediaItem?)?.mediaId
        })
    }

    @Test fun otherRoles() {
        val m = ViewModel()
        // Two initializers target ViewModel, and the result is expected to be m, from the last
        // one.
        val vm = Qv(arrayOf(ViewModelInitializer(ViewModel::class.java) { ViewModel() }, ViewModelInitializer(String::class.java) { "s" }, ViewModelInitializer(ViewModel::class.java) { m }))
        assertSame(m, vm.create(ViewModel::class.java, CreationExtras()))
        // The String class is expected to be refused with IllegalArgumentException.
        assertThrows(iae) { vm.create(String::class.java, CreationExtras()) }
        // The overload without CreationExtras is expected to throw UnsupportedOperationException.
        assertThrows(UnsupportedOperationException::class.java) { vm.create(ViewModel::class.java) }
        val r = androidx.profileinstaller.ProfileInstallReceiver()
        // Attaches a PendingResult so the receiver has a result code it can set.
        r.pendingResult = android.content.BroadcastReceiver.PendingResult(0, null, null, 0, true, false, null, 0, 0)
        Qv(r, 0).run { onResultReceived(7, e); onDiagnosticReceived() }
        val logs = ShadowLog.getLogsForTag("ProfileInstaller")
        // Expects an error-priority (6) RESULT_IO_EXCEPTION log carrying e, then a debug-priority
        // (3) diagnostic log, and result code 7.
        assertEquals(listOf(6 to "RESULT_IO_EXCEPTION", 3 to "DIAGNOSTIC_PROFILE_IS_COMPRESSED", e, 7),
            logs.map { it.type to it.msg } + logs[0].throwable + r.resultCode)
        val pager = ViewPager2(app).apply { currentItem = 2 }
        // Starting from item 2, the action is expected to succeed and move the pager to item 1.
        assertTrue(Qv(a60(pager), 0).perform(pager) && pager.currentItem == 1)
        val told = ArrayList<Any?>()
        val loader = Qv(object : InitializationCallback(told::add) { override fun onInitialized() { told.add(1) } }, 0)
        // The first completion comes before SntpClient.isInitialized is set and is expected to
        // report an exception caused by ConcurrentModificationException.
        loader.onLoadCompleted(Loadable(), 0, 0)
        SntpClient.isInitialized = true
        loader.onLoadCompleted(Loadable(), 0, 0)
        // The second completion is expected to call onInitialized, and the load error to pass e on
        // and answer DONT_RETRY.
        assertSame(AH.DONT_RETRY, loader.onLoadError(Loadable(), 0, 0, e, 1))
        assertTrue((told[0] as Exception).cause is ConcurrentModificationException && told.drop(1) == listOf(1, e))
    }

    @Test fun smoothStreaming() {
        // Parses XML through an input stream and casts the result to SsManifest.
        fun parse(xml: String) = Qv(23).parse(android.net.Uri.EMPTY, DataSourceInputStream(xml.byteInputStream())) as SsManifest
        val m = parse("<SmoothStreamingMedia MajorVersion='2' MinorVersion='1' Duration='50'><StreamIndex Type='audio'><c/><c/></StreamIndex>" +
            "</SmoothStreamingMedia>")
        // Expects version 2, a time scale of 10000000 since none is given, type audio, and two
        // chunks from the two c elements.
        assertEquals("2 10000000 audio 2", "${m.majorVersion} ${m.timeScale} ${m.streams[0].type} ${m.streams[0].chunks}")
        // Truncated XML is expected to throw ParserException.
        assertThrows(androidx.media3.common.ParserException::class.java) { parse("<SmoothStreamingMedia") }
    }
}
