/*
 * Zero-argument callback over a controller and an observed entry. Kind 1 returns the visible entry
 * just before the observed one. Any other kind reports whether the observed entry, or else the
 * current one, is a dark-mode destination; it returns false when both are null.
 */
package app.modal.feature

import navigation.ItemValue
import navigation.NavigationController
import state.ObservableValue
import theme.isDarkModeDestination

/** Back-stack queries on [navController] for the observed entry, selected by [kind]. */
class NavEntryLambda(
    val navController: NavigationController,
    val entryState: ObservableValue<ItemValue?>,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val entry = entryState.value ?: navController.currentBackStackEntry
                entry?.isDarkModeDestination() ?: false
            }
            1 -> {
                // Entry shown right before the observed one
                val index = navController.visibleEntries.value.indexOf(entryState.value) - 1
                // If the observed entry is first, index is -1; if it is not visible, index is -2.
                // getOrNull returns null for both.
                navController.visibleEntries.value.getOrNull(index)
            }
            else -> {
                val entry = entryState.value ?: navController.currentBackStackEntry
                entry?.isDarkModeDestination() ?: false
            }
        }
    }
}
