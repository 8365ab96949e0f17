/*
 * Describes the dark-mode detail modal as a toolbar event whose params come from the wrapped
 * payload and which has no extra params.
 */
package app.defaults

import app.model.ModalInputPayload
import app.modal.feature.ToolbarEvent

data class GpDetailModalDestination(val data: ModalInputPayload) : ToolbarEvent {

    override val route: String
        get() = "gp_detail_modal_main"

    override val isDarkMode: Boolean
        get() = true

    override val params: Map<String, Any?>
        get() = data.toMap()

    override val extraParams: Map<String, Any?>?
        get() = null
}
