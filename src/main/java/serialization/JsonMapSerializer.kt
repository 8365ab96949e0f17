/*
 * Serializes an optional string-to-string map, for JSON only. Decoding inspects the raw element:
 * an object becomes a map, and arrays and every other element yield null, with all but an empty
 * array logged through Timber. Encoding delegates to a shared String-to-String map serializer.
 */
package serialization

import timber.log.Timber
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject

object JsonMapSerializer : KSerializer<Map<String, String>?> {

    val mapSerializer = MapSerializer(String.serializer(), String.serializer())

    override val descriptor: SerialDescriptor = mapSerializer.descriptor

    override fun deserialize(decoder: Decoder): Map<String, String>? {
        // Non-JSON decoders throw IllegalStateException here, because the branching below depends
        // on decodeJsonElement.
        val jsonDecoder = decoder as? JsonDecoder ?: error("JSON content required")
        val jsonElement = jsonDecoder.decodeJsonElement()

        return when (jsonElement) {
            is JsonObject -> jsonDecoder.json.decodeFromJsonElement(mapSerializer, jsonElement)

            // An empty array stands for a missing map
            is JsonArray -> {
                if (jsonElement.isEmpty()) {
                    null
                } else {
                    Timber.e("Expected a JSON object but got a non-empty array")
                    null
                }
            }

            else -> {
                // A JSON null lands here too, because JsonNull is a primitive; it is logged as
                // JsonNull and gives null.
                Timber.e("Unexpected JSON element: ${jsonElement::class.simpleName}")
                null
            }
        }
    }

    override fun serialize(encoder: Encoder, value: Map<String, String>?) {
        mapSerializer.run {
            // Null is written as JSON null. An empty map is not null, so it is still written as
            // {}.
            if (value == null || value.isEmpty()) encoder.encodeNullableSerializableValue(this, value)
            else encoder.encodeSerializableValue(this, value)
        }
    }
}
