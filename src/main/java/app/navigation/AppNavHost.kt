package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.modal.feature.NavRoute

/** A screen's own navigation: a new controller started on [startDestination], with the destinations [navigationGraph] registers. */
@Composable
fun AppNavHost(modifier: Modifier, startDestination: NavRoute, navigationGraph: (NavGraphBuilder) -> Unit) {
    NavHost(rememberNavController(), startDestination.routePattern, modifier) { navigationGraph(this) }
}
