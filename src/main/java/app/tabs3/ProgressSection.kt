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
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.account.ComposeScreenLambda
import app.account.RouteStateCalculation
import app.effects.ForceDarkModeEffect
import app.shared.SavedStateInitializer
import app.coroutine3.a3_2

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
                    HomeTab,
                    VideoTab,
                    RacingTab,
                    ResultsTab,
                    MoreTab
                )
            val navBackStackEntry = navController.currentBackStackEntryAsState()
            // Both survive configuration changes and process recreation through the saved-state
            // registry.
            val savedRoutes = rememberSaveable(init = SavedStateInitializer(16))
            val savedRoute = rememberSaveable(init = SavedStateInitializer(17))

            // Both derived values are recreated whenever the current back stack entry changes.
            val activeRoutes = remember(navBackStackEntry.value) {
                derivedStateOf(RouteStateCalculation(savedRoutes, navBackStackEntry, 1))
            }
            // Throws ClassCastException if the calculation yields anything but a String.
            val route = remember(navBackStackEntry.value) {
                derivedStateOf(RouteStateCalculation(savedRoute, navBackStackEntry, 2))
            }.value as String

            val forceDarkModeEffect = remember(activeRoutes, onForceDarkMode) {
                ForceDarkModeEffect(screens, onForceDarkMode, activeRoutes)
            }
            // The route is the only key: a new route cancels the running effect and starts it
            // again.
            LaunchedEffect(route, forceDarkModeEffect)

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
                    HomeTab,
                    VideoTab,
                    RacingTab,
                    ResultsTab,
                    MoreTab
                )
            CompositionLocalProvider(a3_2.h provides TabBarDefaults.providedValue) {
                ComposeScreenLambda(screens, isRouteActive, onNavigate, 17)()
            }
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
