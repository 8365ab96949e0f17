/*
 * Describes a dark-mode event details screen with no toolbar info, whose parameters carry the
 * event id and the circuit-tab flag.
 */
package content.defaults

import app.modal.feature.ToolbarInfo

data class EventDetails(
    val eventId: String,
    val atCircuitTab: Boolean,
) : FlagDefaults() {

    companion object {
        private const val ROUTE = "event_details"
    }

    override val info: ToolbarInfo?
        get() = null

    override val isDarkMode: Boolean
        get() = true

    /**
     * The keys are snake_case and differ from the property names, so any reader of these params
     * must use "event_id" and "at_circuit".
     */
    override val params: Map<String, Any?>
        get() = mapOf(
            "event_id" to eventId,
            "at_circuit" to atCircuitTab,
        )

    override val route: String
        get() = ROUTE
}
