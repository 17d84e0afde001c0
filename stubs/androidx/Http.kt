// Stand-ins for the HTTP client's response body and the JSON converter's reading types, over okio and gson.
package androidx

import com.google.gson.Strictness
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okio.BufferedSource
import java.io.Closeable
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset

/** Response body: source e(), content type d(), o the reader once made. */
class tS(private val source: BufferedSource, private val contentType: String?) : Closeable {
    var o: Reader? = null

    fun e() = source

    fun d() = contentType?.toMediaTypeOrNull()?.let { ContentType(it) }

    override fun close() = source.close()
}

class ContentType(private val type: MediaType) {
    /** The charset parameter, else fallback. */
    fun a(fallback: Charset?) = type.charset(fallback)
}

object lc {
    val a: Charset = Charsets.UTF_8
}

class sS(source: BufferedSource, charset: Charset) : InputStreamReader(source.inputStream(), charset)

class eA(reader: Reader) : JsonReader(reader) {
    var p: Strictness
        get() = strictness
        set(value) {
            strictness = value
        }

    fun K() = peek()
}

class w10(private val adapter: TypeAdapter<*>) {
    fun b(reader: eA): Any? = adapter.read(reader)
}
