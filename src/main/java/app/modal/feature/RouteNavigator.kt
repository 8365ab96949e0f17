/*
 * Wraps one NavController. It checks for a route prefix on the back stack and navigates to a
 * NavRoute's navigationUrl, either plainly or single-top. The single-top path saves state up to
 * the start destination and restores it. navigateOrPopTo can also replace the top entry.
 */
package app.modal.feature

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavController

class RouteNavigator(val navController: NavController) {

    fun containsRoute(route: String): Boolean =
        navController.currentBackStack.value.any {
            // This is a prefix match, so "news" also matches "news?id={id}" or "newsletter".
            // Entries without a route never match.
            it.destination.route?.startsWith(route) ?: false
        }

    fun navigateTo(d: NavRoute, single: Boolean) {
        when (single) {
            true -> navController.navigate(d.navigationUrl) {
                popUpTo(navController.graph.findStartDestination().id) {
                    saveState = true
                }
                launchSingleTop = true
                restoreState = true
            }
            false -> navController.navigate(d.navigationUrl)
        }
    }

    fun navigateOrPopTo(d: ToolbarAnalytics, existing: (Map<String, Any?>) -> Boolean) {
        // This is the top entry, or null on an empty back stack; null leads to a plain navigateTo.
        val itemValue = navController.currentBackStack.value.getOrNull(navController.currentBackStack.value.size - 1)

        if (itemValue != null) {
            // Replaces the top entry when the caller accepts its arguments
            if (existing(itemValue.destination.arguments.toMap())) {
                // The top entry is popped first. popUpTo with inclusive true then asks to remove
                // an earlier entry of the same destination too, before the new URL is pushed.
                navController.popBackStack()
                navController.navigate(d.navigationUrl) {
                    popUpTo(itemValue.destination.id) {
                        inclusive = true
                    }
                }
                return
            }
            navigateTo(d, false)
            return
        }
        navigateTo(d, false)
    }
}
