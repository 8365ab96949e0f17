/*
 * Modal destination with a fixed route whose parameters come entirely from the payload's map.
 */
package app.navigation5

import app.model.ModalInputPayload

data class NewsListingModal(
    val data: ModalInputPayload,
) : NavigationDestination(1) {
    override val route: String
        get() = "news_listing_modal"
    override val isModal: Boolean = true
    override val params: Map<String, Any?>
        get() = data.toMap()
}
