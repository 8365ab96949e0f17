package renritra

import app.modal.feature.ToolbarEvent

/**
 * The timing pass's modal (rennovan/NavigationLambda case 6): the season and race it opens for and whether the user is
 * at the circuit, under the keys that the timing pass's view model (id 47) reads.
 */
data class RenriTraScreenDestination(
    val year: String = "",
    val raceName: String = "",
    val atCircuit: Boolean = false,
) : ToolbarEvent {
    override val route: String get() = "timing_pass"
    override val params: Map<String, Any?>
        get() = mapOf("timing_pass_year" to year, "timing_pass_race_name" to raceName, "timing_pass_at_circuit" to atCircuit)
    override val extraParams: Map<String, Any?>? get() = null
    override val isDarkMode: Boolean get() = true
}

/** The timing pass screen's top bar (rennovan/NavigationLambda case 9 hides it). */
data class RenriTraScreenState(val hideTopAppBarElement: Boolean = false)
