package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.modal.feature.NavRoute
import locals.LocalNavController

/**
 * A feature's own navigation inside a modal: its NavHost, started on [startDestination], with the destinations
 * that [navigationGraph] registers; its controller is the LocalNavController of the screens inside (the feature's
 * back stack, rememberNavStackController).
 */
@Composable
fun AppNavHost(modifier: Modifier, startDestination: NavRoute, navigationGraph: NavGraphBuilder.() -> Unit) {
    val navController = rememberNavController()
    CompositionLocalProvider(LocalNavController provides navController) {
        NavHost(navController, startDestination.routePattern, modifier, builder = navigationGraph)
    }
}
