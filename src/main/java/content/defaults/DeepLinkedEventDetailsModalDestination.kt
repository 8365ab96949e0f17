/*
 * Describes a dark-mode modal destination for event details that also has a deep link URI. It
 * passes eventId under the "id" key, and its equality, hash code and string form depend on eventId
 * alone.
 */
package content.defaults

class DeepLinkedEventDetailsModalDestination : EmptyDefaults(0) {

    companion object {
        private const val ROUTE = "event_details_modal_deep_linked"
    }

    val eventId: String = ""

    override val route: String
        get() = ROUTE

    override val isDarkMode: Boolean
        get() = true

    override val params: Map<String, Any?>
        get() = mapOf("id" to eventId)

    override val deepLinkUri: String
        get() = buildPattern("example://event")

    /**
     * Two instances with the same eventId count as the same destination, which hashCode below
     * matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeepLinkedEventDetailsModalDestination) return false
        return eventId == other.eventId
    }

    override fun hashCode(): Int = eventId.hashCode()

    override fun toString(): String = "DeepLinkedEventDetailsModalDestination(eventId=$eventId)"
}
