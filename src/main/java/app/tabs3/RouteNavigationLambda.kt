/*
 * Switches between top-level tabs: a kind 0 instance takes a route and navigates with a kind 1
 * instance as the options block, so each switch saves the leaving tab's stack and restores the
 * target's.
 */
package app.tabs3

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

// kind 0 navigates to a route; any other kind configures the options of that navigation.
class RouteNavigationLambda(private val navController: NavHostController, private val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // An argument that is not a String throws ClassCastException here.
                val screenRoute: String = p1 as String
                navController.navigate(screenRoute, RouteNavigationLambda(navController, 1))
            }

            else -> {
                val navOptionsBuilder: NavOptionsBuilder = p1 as NavOptionsBuilder
                // Popping to the start destination keeps the back stack from growing with each tab
                // switch.
                navOptionsBuilder.popUpTo(navController.graph.findStartDestination().id) {
                    saveState = true
                }
                navOptionsBuilder.launchSingleTop = true
                navOptionsBuilder.restoreState = true
            }
        }
    }
}
