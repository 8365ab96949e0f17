package app.event

/**
 * Equality compares isItemEnabled by lambda reference, so equal lists can still differ.
 */
data class FilterEntity(
    val id: Filter,
    val items: List<Any?>?,
    val selectedItem: Any?,
    val isItemEnabled: (Any?) -> Boolean = { true },
) {
    /**
     * Empty so that extension functions can be declared on FilterEntity.Companion.
     */
    companion object
}
