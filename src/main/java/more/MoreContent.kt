package more

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import locals.LocalModalNavController
import webview.WebViewScreen

/** The more tab's contents (rennovan/NavigationLambda: the more graph's start and the more menu's web view modal). */
object MoreContent {
    /** The more menu with the graph's more view model (id 24). */
    val screen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { MoreScreen(hiltViewModel(it)) }

    /** A page of the site (riders, teams, legends) in the app's web view: the entry's "web_view_url". */
    val webViewModal: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
        val modalNavController = LocalModalNavController.current
        WebViewScreen(entry.arguments?.getString("web_view_url").orEmpty(), false, { modalNavController.popBackStack() })
    }
}
