package app.tabs3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState

abstract class ProgressSection {
    companion object {
        val IconSize: Float = 56.0f
        val Spacing: Float = 8.0f

        @Composable
        fun TabsScreen(
            navController: NavHostController,
            onForceDarkMode: (Boolean) -> Unit
        ) {
            val screens: List<TabItem> =
                listOf(
                    HomeTab.INSTANCE,
                    VideoTab.INSTANCE,
                    RacingTab.INSTANCE,
                    ResultsTab.INSTANCE,
                    MoreTab.INSTANCE
                )
            val navBackStackEntry = navController.currentBackStackEntryAsState()
            // Both survive configuration changes and process recreation through the saved-state
            // registry.
            val savedRoutes = rememberSaveable { mutableStateOf(emptyList<String>()) }
            val savedRoute = rememberSaveable { mutableStateOf("") }

            // Both derived values are recreated whenever the current back stack entry changes.
            val activeRoutes = remember(navBackStackEntry.value) {
                // The routes of the current destination and the graphs around it (a tab's nested graph
                // counts as active), without their arguments: a tab names its route plain, a graph is
                // registered under its route pattern; the last known ones while no entry is shown.
                derivedStateOf {
                    navBackStackEntry.value?.destination?.hierarchy?.mapNotNull { it.route?.substringBefore("?") }?.toList() ?: savedRoutes.value
                }
            }
            // Throws ClassCastException if the calculation yields anything but a String.
            val route = remember(navBackStackEntry.value) {
                derivedStateOf { navBackStackEntry.value?.destination?.route ?: savedRoute.value }
            }.value as String

            // The route is the only key: a new route cancels the running effect and starts it
            // again. It keeps the routes for the saved state and forces the dark theme while a tab
            // built with the boolean flag (VideoTab) is active.
            LaunchedEffect(route) {
                savedRoutes.value = activeRoutes.value
                savedRoute.value = route
                onForceDarkMode(screens.any { it.hasBadge && listContains(activeRoutes, it.title) })
            }

            // Reads activeRoutes at call time, so the lambda stays current without being rebuilt
            // on each change.
            val isRouteActive: (String) -> Boolean = remember(activeRoutes) {
                { entryRoute: String -> listContains(activeRoutes, entryRoute) }
            }
            // One callback per controller, so children see a stable instance across
            // recompositions.
            val onNavigate = remember(navController) { RouteNavigationLambda(navController, 0) }

            ThemedScreen(isRouteActive, onNavigate)
        }

        @Composable
        fun ProgressIcon(icon: TabItem, tinted: Boolean) {
            // The elvis binds to the else branch only: tinted uses iconRes; otherwise
            // selectedIconRes, or iconRes when that is null.
            val iconRes =
                if (tinted) icon.iconRes else icon.selectedIconRes
                    ?: icon.iconRes
            Box(
                modifier = Modifier.size(24.dp),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }

        @Composable
        fun ThemedScreen(
            isRouteActive: (String) -> Boolean,
            onNavigate: (String) -> Unit
        ) {
            val screens: List<TabItem> =
                listOf(
                    HomeTab.INSTANCE,
                    VideoTab.INSTANCE,
                    RacingTab.INSTANCE,
                    ResultsTab.INSTANCE,
                    MoreTab.INSTANCE
                )
            TabBar(screens, isRouteActive, onNavigate)
        }

        // True when the list held by the state contains the given route.
        fun listContains(state: State<*>, s: String): Boolean {
            // Throws if the state holds no List; matching uses equals, so non-String elements
            // never match.
            val list = state.value as List<*>
            if (list.isEmpty())
                return false
            list.forEach {
                if (it == s)
                    return true
            }
            return false
        }
    }

}
