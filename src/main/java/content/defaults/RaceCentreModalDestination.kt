/*
 * Describes a dark-mode race centre modal passing the wrapped payload's map as parameters, with 1
 * given to EmptyDefaults.
 */
package content.defaults

import app.model.ModalInputPayload

data class RaceCentreModalDestination(
    val data: ModalInputPayload,
) : EmptyDefaults(1) {

    override val route: String
        get() = "race_centre_modal"

    override val isDarkMode: Boolean
        get() = true

    override val params: Map<String, Any?>
        get() = data.toMap()
}
