package app.model

import app.logging.ErrorLogger
import kotlin.Pair
import app.serialization.k_2
import app.serialization.impl.s1_2
import vg0.d_2
import ye0.z_2

class ModalInputPayload(
    val data: Any?,
    val strategy: k_2<*>,
) {
    /**
     * The result always holds exactly one "modal_input_data" entry. If encoding throws, the error
     * is logged and the value is "".
     */
    fun toMap(): Map<String, String> {
        return try {
            val json = d_2.d.d(data, strategy)
            z_2.E(Pair("modal_input_data", json))
        } catch (ex: Exception) {
            ErrorLogger.log()
            z_2.E(Pair("modal_input_data", ""))
        }
    }

    companion object {
        /**
         * EMPTY encodes an empty string with s1_2.a.
         */
        val EMPTY =
            ModalInputPayload(
                data = "",
                strategy = s1_2.a,
            )
    }
}
