// Stand-ins for the media library's Smooth Streaming manifest parsing (minimal: the media and its stream indexes).
package androidx

import androidx.media3.common.ParserException
import org.xmlpull.v1.XmlPullParser
import java.io.FilterInputStream
import java.io.InputStream

/** The loader's input stream. */
class ej(input: InputStream) : FilterInputStream(input)

class StreamIndex(val type: String?, val name: String?, val url: String?) {
    var chunks = 0
}

/** Durations are in timeScale units, as written. */
class JW(val baseUri: String, val majorVersion: Int, val minorVersion: Int, val timeScale: Long, val duration: Long) {
    val streams = ArrayList<StreamIndex>()
}

class NW(val a: String) {
    /** Reads SmoothStreamingMedia, its StreamIndex children and their c (chunk) children. */
    fun e(parser: XmlPullParser): JW {
        var media: JW? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            val at = { name: String -> parser.getAttributeValue(null, name) }
            val num = { name: String, default: Long? ->
                at(name)?.toLongOrNull() ?: default ?: throw ParserException.b("Missing or bad $name", null)
            }
            when (parser.name) {
                "SmoothStreamingMedia" -> media = JW(a, num("MajorVersion", null).toInt(), num("MinorVersion", null).toInt(),
                    num("TimeScale", 10_000_000L), num("Duration", null))
                "StreamIndex" -> media?.streams?.add(StreamIndex(at("Type"), at("Name"), at("Url")))
                "c" -> media?.streams?.lastOrNull()?.let { it.chunks++ }
            }
        }
        return media ?: throw ParserException.b("No SmoothStreamingMedia", null)
    }
}
