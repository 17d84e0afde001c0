// Stand-in for media3's ParserException: input that could not be parsed.
package androidx.media3.common

import java.io.IOException

class ParserException(message: String?, cause: Throwable?) : IOException(message, cause) {
    companion object {
        fun createForMalformedManifest(message: String?, cause: Throwable?) = ParserException(message, cause)
    }
}
