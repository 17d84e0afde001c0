// Stand-ins for the media library's box reader and WebVTT cue types used by Qv's Mp4 WebVTT parser.
package androidx

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import java.nio.ByteBuffer

/** Big-endian reader over a[0, limit), b the position. */
class JM {
    var a = ByteArray(0)
    var b = 0
    private var limit = 0

    fun D(limit: Int, data: ByteArray) {
        a = data
        this.limit = limit
        b = 0
    }

    fun F(position: Int) {
        b = position
    }

    fun a() = limit - b

    fun g(): Int {
        b += 4
        return ByteBuffer.wrap(a, b - 4, 4).int
    }

    fun G(n: Int) {
        b += n
    }
}

object d20 {
    fun b(message: String, ok: Boolean) = require(ok) { message }
}

/** Cue settings. Percentages are kept as fractions; null line or position is "auto". */
class p60 {
    var c: CharSequence? = null
    var line: Float? = null
    var position: Float? = null
    var size = 1f
    var align = "center"

    fun a() = Vh(this)
}

class Vh(val settings: p60) {
    var a = settings.c

    fun a() = Wh(a, settings)
}

class Wh(val text: CharSequence?, val settings: p60)

class Zh(val cues: List<Wh>, val startUs: Long, val durationUs: Long)

fun interface Wf {
    fun a(cues: Zh)
}

class QX(val a: List<Zh>)

object Ig {
    fun a(parser: YX, data: ByteArray, length: Int): QX {
        val all = ArrayList<Zh>()
        parser.E(data, 0, length, XX()) { all.add(it) }
        return QX(all)
    }
}

object q60 {
    /** Settings like "line:10% position:50% size:80% align:start"; unknown or bad values are ignored. */
    fun e(text: String, into: p60) {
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
    fun f(id: String?, markup: String, styles: List<*>): CharSequence {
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
