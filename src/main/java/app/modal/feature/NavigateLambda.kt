/*
 * Navigation-options callback for ModalNavigator. Kind 0 pops to the main graph's start
 * destination, saving its state, and navigates single-top with state restored. Any other kind pops
 * the modal controller's top non-graph entry when that entry's arguments flag it as a bottom
 * sheet.
 */
package app.modal.feature

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavGraph

/** Navigation options used by [ModalNavigator], selected by [kind]. */
class NavigateLambda(val navigator: ModalNavigator, val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        when (kind) {
            0 -> {
                builder.popUpTo(navigator.mainNavController.graph.findStartDestination().id) {
                    saveState = true
                }
                builder.launchSingleTop = true
                builder.restoreState = true
            }
            else -> {
                val modalNav = navigator.modalNavController
                // Only stacks of more than two entries are considered, so a two-entry stack is
                // never popped here.
                if (modalNav.currentBackStack.value.size > 2) {
                    // Drops the top non-graph entry when it was opened as a bottom sheet
                    val entry = modalNav.currentBackStack.value.lastOrNull {
                        it.destination !is NavGraph
                    }
                    if (entry != null) {
                        val arguments = entry.arguments
                        // Bundle.getBoolean gives false for a missing key, so entries without the
                        // flag stay. With inclusive true, the entry itself is removed, not just
                        // what lies above it.
                        if (arguments != null && arguments.getBoolean("modal_bottom_sheet")) {
                            modalNav.popBackStack(entry.destination.id, true)
                        }
                    }
                }
            }
        }
    }
}
