// Stand-in for a data encoder library's JSON encoding (settings and writer), over gson's JsonWriter.
package androidx

import com.google.gson.stream.JsonWriter
import java.io.Writer
import java.lang.reflect.Array as ReflectArray

/** Writes the value through the JSON writer (an object encoder writes named fields with add). */
typealias Encoder = (value: Any, writer: JsonValueObjectEncoderContext) -> Unit

/** Encoders by class, the fallback object encoder, and whether null fields are left out. */
class JsonDataEncoder(val objectEncoders: Map<Class<*>, Encoder>, val valueEncoders: Map<Class<*>, Encoder>, val fallbackEncoder: Encoder, val ignoreNullValues: Boolean)

class JsonValueObjectEncoderContext(
    writer: Writer,
    private val objectEncoders: Map<Class<*>, Encoder>,
    private val valueEncoders: Map<Class<*>, Encoder>,
    private val fallback: Encoder,
    private val ignoreNulls: Boolean,
) {
    val jsonWriter = JsonWriter(writer)

    fun add(value: Any?): JsonValueObjectEncoderContext {
        when {
            value == null -> jsonWriter.nullValue()
            value is String -> jsonWriter.value(value)
            value is Number -> jsonWriter.value(value)
            value is Boolean -> jsonWriter.value(value)
            value is Map<*, *> -> {
                jsonWriter.beginObject()
                // Keys are written with toString here; firebase-encoders-json rejects non-String
                // map keys with an EncodingException.
                for ((k, v) in value) add(k.toString(), v)
                jsonWriter.endObject()
            }
            value is Iterable<*> -> {
                jsonWriter.beginArray()
                value.forEach { add(it) }
                jsonWriter.endArray()
            }
            // Arrays, byte arrays included, become JSON arrays of elements here;
            // firebase-encoders-json writes a byte array as a Base64 string.
            value.javaClass.isArray -> {
                jsonWriter.beginArray()
                for (i in 0 until ReflectArray.getLength(value)) add(ReflectArray.get(value, i))
                jsonWriter.endArray()
            }
            value.javaClass in valueEncoders -> valueEncoders.getValue(value.javaClass)(value, this)
            else -> {
                jsonWriter.beginObject()
                (objectEncoders[value.javaClass] ?: fallback)(value, this)
                jsonWriter.endObject()
            }
        }
        return this
    }

    /** A named field. */
    fun add(name: String, value: Any?): JsonValueObjectEncoderContext {
        if (value != null || !ignoreNulls) {
            jsonWriter.name(name)
            add(value)
        }
        return this
    }

    /** Ends the encoding: the text is flushed to the writer. */
    fun close() = jsonWriter.flush()
}
