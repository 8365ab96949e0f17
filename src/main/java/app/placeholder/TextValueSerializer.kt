/*
 * Writes a TextValue as a single string and reads it back. Literal text is written as it is, and a
 * resource id is written as its digits followed by INT_POST_FIX, so an id of 42 becomes
 * "42INT_POST_FIX".
 */
package app.placeholder

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TextValueSerializer : KSerializer<Placeholder> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("TextValue", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Placeholder) {
        // The cast throws ClassCastException for any Placeholder that is not a TextValue.
        when(val finalValue = (value as TextValue).value) {
            is String -> encoder.encodeString(finalValue)
            is Int -> encoder.encodeString("${finalValue}INT_POST_FIX")
            else -> encoder.encodeString("")
        }
    }

    override fun deserialize(decoder: Decoder): Placeholder {
        val encoded = decoder.decodeString()
        return if(encoded.contains("INT_POST_FIX")) {
            // If the part before the marker is not an integer, deserialize returns
            // Placeholder.createPlaceholder() instead.
            val resId = encoded.substringBefore("INT_POST_FIX").toIntOrNull()
            resId?.let { TextValue(resId = it) } ?: Placeholder.createPlaceholder()
        } else TextValue(text = encoded)
    }
}
