/*
 * Builds one Gson adapter for each enum type that implements EnumWithValue, mapping each constant
 * to and from its value string.
 */
package json

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.ixsafen.fenrinex.utils.parsing.EnumWithValue

/**
 * Reads and writes the SDK's enums that carry their server string ([EnumWithValue]) by that
 * string; an unknown string reads as null.
 */
class GsonTypeAdapter : TypeAdapterFactory {
    /**
     * Returning null for any other type lets Gson look for another factory's adapter.
     */
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val raw = type.rawType
        if (!raw.isEnum || !EnumWithValue::class.java.isAssignableFrom(raw)) return null
        // The constants are read once for each adapter created, in declaration order.
        val constants = raw.enumConstants.map { it as EnumWithValue }
        @Suppress("UNCHECKED_CAST")
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) {
                if (value == null) out.nullValue() else out.value((value as EnumWithValue).value)
            }

            override fun read(reader: JsonReader): T? {
                // A JSON null is consumed before returning, so the reader stays in step.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull()
                    return null
                }
                val text = reader.nextString()
                // If two constants share a value, the one declared first is the one read.
                return constants.firstOrNull { it.value == text } as T?
            }
        }
    }
}
