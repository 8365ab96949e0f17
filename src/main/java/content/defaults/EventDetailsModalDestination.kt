/*
 * Describes a dark-mode event details modal whose navigation parameters come entirely from the
 * wrapped payload's map form.
 */
package content.defaults

import app.model.ModalInputPayload

data class EventDetailsModalDestination(
    val data: ModalInputPayload,
) : EmptyDefaults(0) {

    override val route: String
        get() = "event_details_modal"

    override val isDarkMode: Boolean
        get() = true

    override val params: Map<String, Any?>
        get() = data.toMap()
}
