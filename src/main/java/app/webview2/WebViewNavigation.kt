/*
 * Registers the web view destination on a nav host and renders it. The builder lambda is
 * remembered with startDestination as its key, so AppNavHost gets the same lambda across
 * recompositions until the destination changes. buildRoute receives both the given destination and
 * a default WebViewDestination().
 */
package app.webview2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.bumptech.glide.p0
import navhost.AppNavHost
import navigation.NavHostBuilder
import routing.buildRoute
import ui.Modifier2

fun NavHostBuilder.addWebViewDestination(startDestination: WebViewDestination) {
    p0(buildRoute(startDestination, WebViewDestination())) { WebViewRoute() }
}

@Composable
fun WebViewContent(modifier: Modifier2, startDestination: WebViewDestination) {
    val builder: (NavHostBuilder) -> Unit = remember(startDestination) {
        { navHostBuilder -> navHostBuilder.addWebViewDestination(startDestination) }
    }
    AppNavHost(modifier, startDestination, builder)
}
