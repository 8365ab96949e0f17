/*
 * Registers the news web-view screen, keyed by the start destination and the no-argument
 * WebViewDestination, and then the shared common routes.
 */
package app.navigation.destinations

import androidx.navigation.NavGraphBuilder
import app.navigation.compose.composableRoute
import app.navigation.graphs.addCommonRoutes
import app.navigation.routes.buildRoute
import app.news.NewsWebViewScreen

fun NavGraphBuilder.addGraph(startDestination: WebViewDestination) {
    composableRoute(buildRoute(startDestination, WebViewDestination())) { backStackEntry ->
        NewsWebViewScreen(backStackEntry)
    }
    addCommonRoutes()
}
