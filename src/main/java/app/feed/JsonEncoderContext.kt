package app.feed

import android.util.Base64
import android.util.JsonWriter
import java.io.Writer

/**
 * Writes values to [writer] as JSON. Numbers, booleans, strings, enums, byte arrays (Base64),
 * collections, arrays and maps are written directly; any other value goes to the encoder
 * registered for its class: an object encoder inside a JSON object, a value encoder as it is,
 * and the fallback encoder (inside a JSON object) for a class with neither.
 */
class JsonEncoderContext(
    writer: Writer,
    private val objectEncoders: Map<Class<*>, (Any, JsonEncoderContext) -> Unit>,
    private val valueEncoders: Map<Class<*>, (Any, JsonEncoderContext) -> Unit>,
    private val fallbackEncoder: (Any, JsonEncoderContext) -> Unit,
    private val ignoreNullValues: Boolean,
) {
    val jsonWriter: JsonWriter = JsonWriter(writer)

    fun add(value: Any?): JsonEncoderContext {
        when (value) {
            null -> jsonWriter.nullValue()
            is Boolean -> jsonWriter.value(value)
            is Number -> jsonWriter.value(value)
            is CharSequence -> jsonWriter.value(value.toString())
            is Char -> jsonWriter.value(value.toString())
            is Enum<*> -> jsonWriter.value(value.name)
            is ByteArray -> jsonWriter.value(Base64.encodeToString(value, Base64.NO_WRAP))
            is Collection<*> -> {
                jsonWriter.beginArray()
                value.forEach { add(it) }
                jsonWriter.endArray()
            }
            is Array<*> -> {
                jsonWriter.beginArray()
                value.forEach { add(it) }
                jsonWriter.endArray()
            }
            is Map<*, *> -> {
                jsonWriter.beginObject()
                value.forEach { (key, item) -> add(key.toString(), item) }
                jsonWriter.endObject()
            }
            else -> {
                val objectEncoder = objectEncoders[value.javaClass]
                val valueEncoder = valueEncoders[value.javaClass]
                when {
                    objectEncoder != null -> {
                        jsonWriter.beginObject()
                        objectEncoder(value, this)
                        jsonWriter.endObject()
                    }
                    valueEncoder != null -> valueEncoder(value, this)
                    else -> {
                        jsonWriter.beginObject()
                        fallbackEncoder(value, this)
                        jsonWriter.endObject()
                    }
                }
            }
        }
        return this
    }

    /** Adds a named field of the object being written; a null value is left out when so set. */
    fun add(name: String, value: Any?): JsonEncoderContext {
        if (value == null && ignoreNullValues) return this
        jsonWriter.name(name)
        return add(value)
    }

    /** Ends the encode: what was written is flushed to the writer. */
    fun finish() {
        jsonWriter.flush()
    }
}
