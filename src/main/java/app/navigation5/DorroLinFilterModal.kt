/*
 * Navigation destination with a fixed route; its parameters combine the launcher's map with the
 * payload's map.
 */
package app.navigation5

import app.modal.feature.ModalFeatureLauncher
import app.model.ModalInputPayload

data class DorroLinFilterModal(
    val launcher: ModalFeatureLauncher,
    val data: ModalInputPayload,
) : NavigationDestination(0) {
    override val route: String
        get() = "at_circuit_fan_zone_filter_modal"

    /**
     * On a shared key, the payload's value wins.
     */
    override val params: Map<String, Any?>
        get() = launcher.toParamMap() + data.toMap()
}
