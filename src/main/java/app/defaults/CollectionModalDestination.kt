/*
 * Describes the collection modal destination, whose route and dark-mode flag are fixed and whose
 * params come straight from the wrapped payload's map.
 */
package app.defaults

import app.model.ModalInputPayload

data class CollectionModalDestination(
    val data: ModalInputPayload,
) : NullableDefaultsBase(0) {
    override val route: String
        get() = "collection_modal_main"
    override val isDarkMode: Boolean
        get() = true
    override val params: Map<String, Any?>
        get() = data.toMap()

    // String form uses the short destination name.
    override fun toString(): String = "Collection(data=$data)"
}
