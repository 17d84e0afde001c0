// Stand-in for a data encoder library's JSON encoding (settings and writer), over gson's JsonWriter.
package androidx

import com.google.gson.stream.JsonWriter
import java.io.Writer
import java.lang.reflect.Array as ReflectArray

/** Writes the value through the JSON writer (an object encoder writes named fields with hA.a). */
typealias Encoder = (value: Any, writer: hA) -> Unit

/** Encoders by class: a object encoders, b value encoders, c the fallback object encoder, d ignore null fields. */
class Yz(val a: Map<Class<*>, Encoder>, val b: Map<Class<*>, Encoder>, val c: Encoder, val d: Boolean)

class hA(
    writer: Writer,
    private val objectEncoders: Map<Class<*>, Encoder>,
    private val valueEncoders: Map<Class<*>, Encoder>,
    private val fallback: Encoder,
    private val ignoreNulls: Boolean,
) {
    val b = JsonWriter(writer)

    fun h(value: Any?): hA {
        when {
            value == null -> b.nullValue()
            value is String -> b.value(value)
            value is Number -> b.value(value)
            value is Boolean -> b.value(value)
            value is Map<*, *> -> {
                b.beginObject()
                for ((k, v) in value) a(k.toString(), v)
                b.endObject()
            }
            value is Iterable<*> -> {
                b.beginArray()
                value.forEach { h(it) }
                b.endArray()
            }
            value.javaClass.isArray -> {
                b.beginArray()
                for (i in 0 until ReflectArray.getLength(value)) h(ReflectArray.get(value, i))
                b.endArray()
            }
            value.javaClass in valueEncoders -> valueEncoders.getValue(value.javaClass)(value, this)
            else -> {
                b.beginObject()
                (objectEncoders[value.javaClass] ?: fallback)(value, this)
                b.endObject()
            }
        }
        return this
    }

    /** A named field. */
    fun a(name: String, value: Any?): hA {
        if (value != null || !ignoreNulls) {
            b.name(name)
            h(value)
        }
        return this
    }

    /** Ends the encoding: the text is flushed to the writer. */
    fun j() = b.flush()
}
