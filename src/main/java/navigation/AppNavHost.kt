package navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.modal.feature.NavRoute
import locals.LocalNavController

/**
 * A flow's own navigation (in no file; app/sso/SsoNavigation hosts the sign-in in it): a nav controller of its
 * own, which the flow's screens get as LocalNavController, started at [startDestination].
 */
@Composable
fun AppNavHost(modifier: Modifier, startDestination: NavRoute, builder: NavGraphBuilder.() -> Unit) {
    val navController = rememberNavController()
    CompositionLocalProvider(LocalNavController provides navController) {
        NavHost(navController, startDestination.routePattern, modifier, builder = builder)
    }
}
