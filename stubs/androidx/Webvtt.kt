// Stand-ins for the media library's box reader and WebVTT cue types used by Qv's Mp4 WebVTT parser.
package androidx

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import java.nio.ByteBuffer

/** Big-endian reader over data[0, limit). */
class ParsableByteArray {
    @JvmField var data = ByteArray(0)
    @JvmField var position = 0
    private var limit = 0

    fun reset(limit: Int, data: ByteArray) {
        this.data = data
        this.limit = limit
        position = 0
    }

    /**
     * Any position is accepted here, and skipBytes and readInt move it unchecked, unlike media3's
     * ParsableByteArray, which rejects a position outside 0 to limit.
     */
    fun setPosition(position: Int) {
        this.position = position
    }

    fun bytesLeft() = limit - position

    fun readInt(): Int {
        position += 4
        return ByteBuffer.wrap(data, position - 4, 4).int
    }

    fun skipBytes(n: Int) {
        position += n
    }
}

object Assertions {
    fun checkArgument(message: String, ok: Boolean) = require(ok) { message }
}

/** Cue settings. Percentages are kept as fractions; null line or position is "auto". */
class WebvttCueInfoBuilder {
    var text: CharSequence? = null
    var line: Float? = null
    var position: Float? = null
    var size = 1f
    var align = "center"

    fun toCueBuilder() = CueBuilder(this)
}

class CueBuilder(val settings: WebvttCueInfoBuilder) {
    var text = settings.text

    fun build() = Cue(text, settings)
}

class Cue(val text: CharSequence?, val settings: WebvttCueInfoBuilder)

class CuesWithTiming(val cues: List<Cue>, val startUs: Long, val durationUs: Long)

fun interface CuesConsumer {
    fun accept(cues: CuesWithTiming)
}

class Subtitle(val cuesWithTiming: List<CuesWithTiming>)

object LegacySubtitles {
    fun parse(parser: SubtitleParser, data: ByteArray, length: Int): Subtitle {
        val all = ArrayList<CuesWithTiming>()
        parser.parse(data, 0, length, OutputOptions()) { all.add(it) }
        return Subtitle(all)
    }
}

object WebvttCueParser {
    /** Settings like "line:10% position:50% size:80% align:start"; unknown or bad values are ignored. */
    fun parseCueSettingsList(text: String, into: WebvttCueInfoBuilder) {
        for (s in text.trim().split(Regex("\\s+"))) {
            val v = s.substringAfter(':', "").substringBefore(',')
            val n = v.removeSuffix("%").toFloatOrNull()?.let { if (v.endsWith('%')) it / 100 else it }
            when (s.substringBefore(':')) {
                "line" -> into.line = n
                "position" -> into.position = n
                "size" -> into.size = n ?: into.size
                "align" -> into.align = v
            }
        }
    }

    /** Cue text: b, i and u tags become spans, other tags are dropped, the four entities decoded. */
    fun parseCueText(id: String?, markup: String, styles: List<*>): CharSequence {
        val out = SpannableStringBuilder()
        val open = ArrayList<Pair<String, Int>>()
        var i = 0
        while (i < markup.length) {
            val c = markup[i]
            val end = markup.indexOf(if (c == '<') '>' else ';', i)
            if (c == '<' && end > 0) {
                val tag = markup.substring(i + 1, end)
                val name = tag.trimStart('/').split(' ', '.')[0]
                if (!tag.startsWith("/")) {
                    open.add(name to out.length)
                } else {
                    open.indexOfLast { it.first == name }.takeIf { it >= 0 }?.let { span(out, open.removeAt(it)) }
                }
                i = end + 1
                continue
            }
            val entity = if (c == '&' && end > 0) ENTITIES[markup.substring(i + 1, end)] else null
            if (entity != null) {
                out.append(entity)
                i = end + 1
            } else {
                out.append(c)
                i++
            }
        }
        open.reversed().forEach { span(out, it) }
        return out
    }

    private val ENTITIES = mapOf("amp" to '&', "lt" to '<', "gt" to '>', "nbsp" to ' ')

    private fun span(out: SpannableStringBuilder, tag: Pair<String, Int>) {
        val span = when (tag.first) {
            "b" -> StyleSpan(Typeface.BOLD)
            "i" -> StyleSpan(Typeface.ITALIC)
            "u" -> UnderlineSpan()
            else -> return
        }
        out.setSpan(span, tag.second, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
