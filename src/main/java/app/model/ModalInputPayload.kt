/*
 * Encodes data with its strategy into JSON and returns it as a one-entry map under
 * "modal_input_data".
 */
package app.model

import timber.log.Timber
import kotlin.Pair
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class ModalInputPayload(
    val data: Any?,
    val strategy: SerializationStrategy<*>,
) {
    fun toMap(): Map<String, String> {
        return try {
            @Suppress("UNCHECKED_CAST") val json = Json.encodeToString(strategy as SerializationStrategy<Any?>, data)
            mapOf(Pair("modal_input_data", json))
        } catch (ex: Exception) {
            Timber.e(ex)
            mapOf(Pair("modal_input_data", ""))
        }
    }

    companion object {
        /**
         * EMPTY encodes an empty string with the String serializer.
         */
        val EMPTY =
            ModalInputPayload(
                data = "",
                strategy = String.serializer(),
            )
    }
}
