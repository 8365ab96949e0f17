/*
 * Modal destination with a fixed route; its parameters are read from the payload's map on each
 * access.
 */
package app.navigation5

import app.model.ModalInputPayload

data class UserFavouritesContentModal(
    val data: ModalInputPayload,
) : NavigationDestination(1) {
    override val route: String
        get() = "user_favourites_content"
    override val isModal: Boolean = true
    override val params: Map<String, Any?>
        get() = data.toMap()
}
