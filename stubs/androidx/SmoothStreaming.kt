// Stand-ins for the media library's Smooth Streaming manifest parsing (minimal: the media and its stream indexes).
package androidx

import androidx.media3.common.ParserException
import org.xmlpull.v1.XmlPullParser
import java.io.FilterInputStream
import java.io.InputStream

/** The loader's input stream. */
class DataSourceInputStream(input: InputStream) : FilterInputStream(input)

class StreamIndex(val type: String?, val name: String?, val url: String?) {
    var chunks = 0
}

/** Durations are in timeScale units, as written. */
class SsManifest(val baseUri: String, val majorVersion: Int, val minorVersion: Int, val timeScale: Long, val duration: Long) {
    val streams = ArrayList<StreamIndex>()
}

class SmoothStreamingMediaParser(val baseUri: String) {
    /** Reads SmoothStreamingMedia, its StreamIndex children and their c (chunk) children. */
    fun parse(parser: XmlPullParser): SsManifest {
        var media: SsManifest? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            val at = { name: String -> parser.getAttributeValue(null, name) }
            val num = { name: String, default: Long? ->
                at(name)?.toLongOrNull() ?: default ?: throw ParserException.createForMalformedManifest("Missing or bad $name", null)
            }
            // Only three elements are read, and c is only counted; media3's SsManifestParser also
            // reads QualityLevel, Protection and chunk times, and rejects a StreamIndex without
            // Type.
            when (parser.name) {
                "SmoothStreamingMedia" -> media = SsManifest(baseUri, num("MajorVersion", null).toInt(), num("MinorVersion", null).toInt(),
                    num("TimeScale", 10_000_000L), num("Duration", null))
                "StreamIndex" -> media?.streams?.add(StreamIndex(at("Type"), at("Name"), at("Url")))
                "c" -> media?.streams?.lastOrNull()?.let { it.chunks++ }
            }
        }
        return media ?: throw ParserException.createForMalformedManifest("No SmoothStreamingMedia", null)
    }
}
