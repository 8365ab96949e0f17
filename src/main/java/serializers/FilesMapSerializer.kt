package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * The "files" map of a results or standings response: names to file URLs. The server sends an
 * empty array instead of an object when there are no files; that, or anything but an object, reads
 * as an empty map.
 */
object FilesMapSerializer : KSerializer<Map<String, String>> {
    private val mapSerializer = MapSerializer(String.serializer(), String.serializer())

    override val descriptor: SerialDescriptor = mapSerializer.descriptor

    override fun deserialize(decoder: Decoder): Map<String, String> {
        val element = (decoder as JsonDecoder).decodeJsonElement()
        if (element !is JsonObject) return emptyMap()
        return element.mapNotNull { (name, value) ->
            (value as? JsonPrimitive)?.content?.let { name to it }
        }.toMap()
    }

    override fun serialize(encoder: Encoder, value: Map<String, String>) =
        mapSerializer.serialize(encoder, value)
}
