// Stand-ins for the HTTP client's response body and its reader, over okio.
package androidx

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okio.BufferedSource
import java.io.Closeable
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset

/** Response body: its source, content type, and the reader once made. */
class ResponseBody(private val source: BufferedSource, private val contentType: String?) : Closeable {
    var reader: Reader? = null

    fun source() = source

    fun contentType() = contentType?.toMediaTypeOrNull()?.let { ContentType(it) }

    override fun close() = source.close()
}

class ContentType(private val type: MediaType) {
    /** The charset parameter, else fallback. */
    fun charset(fallback: Charset?) = type.charset(fallback)
}

object Util {
    val UTF_8: Charset = Charsets.UTF_8
}

/**
 * Ignores any byte order mark; OkHttp's BomAwareReader takes the charset from one when present.
 */
class BomAwareReader(source: BufferedSource, charset: Charset) : InputStreamReader(source.inputStream(), charset)
