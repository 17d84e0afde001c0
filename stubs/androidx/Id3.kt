// Stand-in for media3's ID3 reading: the header scanner, a peekable extractor input over bytes, the tag decoder.
package androidx

import androidx.media3.common.Metadata
import java.io.EOFException
import java.nio.ByteBuffer

class ByteScanner(size: Int) {
    @JvmField val data = ByteArray(size)
    private var pos = 0
    /**
     * setPosition and skipBytes do no range check here, unlike media3's ParsableByteArray, which
     * rejects positions outside 0 to limit.
     */
    fun setPosition(position: Int) { pos = position }
    fun skipBytes(count: Int) { pos += count }
    private fun u() = data[pos++].toInt() and 0xFF
    fun readUnsignedInt24() = u() shl 16 or (u() shl 8) or u()
    fun readSynchSafeInt() = u() shl 21 or (u() shl 14) or (u() shl 7) or u()
}

class InputReader(private val data: ByteArray) {
    @JvmField var peekPosition = 0

    // Returns false only when allowed and the input had already ended.
    @Throws(EOFException::class)
    fun peekFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean {
        if (!advancePeek(length, allowEndOfInput)) return false
        System.arraycopy(data, peekPosition - length, target, offset, length)
        return true
    }

    @Throws(EOFException::class)
    fun advancePeek(length: Int, allowEndOfInput: Boolean): Boolean {
        if (peekPosition + length <= data.size) peekPosition += length
        else if (allowEndOfInput && peekPosition == data.size) return false
        else throw EOFException()
        return true
    }
}

data class Id3TextFrame(@JvmField val id: String, @JvmField val value: String) : Metadata.Entry

// Decodes the text frames ("T..." ids) of an ID3v2.3/2.4 tag; other versions give no entries.
class Id3Parser(private val filter: FrameFilter?) {
    /**
     * Unsynchronization flags are ignored here, unlike media3's Id3Decoder, which undoes them and
     * also reads ID3v2.2 and non-text frames.
     */
    fun decode(size: Int, data: ByteArray): Metadata {
        val b = ByteBuffer.wrap(data, 0, size)
        val v4 = data[3].toInt() == 4
        fun len(i: Int) = if (v4) (0..3).fold(0) { n, k -> n shl 7 or (data[i + k].toInt() and 0x7F) } else b.getInt(i)
        val entries = ArrayList<Id3TextFrame>()
        var p = 10
        if (data[5].toInt() and 0x40 != 0) p += if (v4) len(10) else 4 + len(10)
        while ((v4 || data[3].toInt() == 3) && p + 10 <= size && data[p].toInt() != 0) {
            val id = String(data, p, 4, Charsets.ISO_8859_1)
            val n = len(p + 4)
            val body = p + 10
            p = body + n
            if (n < 0 || p > size) break
            if (id[0] != 'T' || n < 1 || filter?.keep(id) == false) continue
            val cs = arrayOf(Charsets.ISO_8859_1, Charsets.UTF_16, Charsets.UTF_16BE, Charsets.UTF_8).getOrNull(data[body].toInt()) ?: continue
            entries.add(Id3TextFrame(id, String(data, body + 1, n - 1, cs).trimEnd('\u0000')))
        }
        return Metadata(entries)
    }
}
