package app.event

/**
 * Equality compares isItemEnabled by lambda reference, so equal lists can still differ.
 */
data class Filter(
    val id: FilterEntity,
    val items: List<Any>,
    val selectedItem: Any?,
    val isItemEnabled: (Any?) -> Any?,
) {
    /**
     * Empty so that extension functions can be declared on Filter.Companion.
     */
    companion object
}
