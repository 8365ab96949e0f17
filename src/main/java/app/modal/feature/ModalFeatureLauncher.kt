/*
 * Holds a modal feature's origin route and key and flattens them into a new parameter map on each
 * call. Null values become empty strings, and the entries of ModalInputPayload.EMPTY are added
 * after both keys.
 */
package app.modal.feature

import app.model.ModalInputPayload

data class ModalFeatureLauncher(
    val originRoute: String?,
    val key: String?
) {

    fun toParamMap(): Map<String, Any?> {
        return buildMap<String, Any?> {
            put(
                "modal_destination_route",
                originRoute.orEmpty()
            )
            put(
                "modal_destination_key",
                key.orEmpty()
            )
            // Added last, so EMPTY's entries override the two keys above if the names match.
            putAll(
                ModalInputPayload.EMPTY
                    .toMap()
            )
        }
    }

    companion object {
        val DEFAULT =
            ModalFeatureLauncher(
                originRoute = "modal_destination_route",
                key = null
            )
    }
}
