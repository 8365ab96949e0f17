package infopage

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.modal.feature.NavRoute
import locals.LocalModalNavController
import webview.WebViewScreen

/** An information page in the app's web view (rennovan/NavigationLambda's InfoWebViewModalDestination), in no file. */
data class InfoWebViewModalDestination(val title: String, val url: String) : NavRoute {
    override val route: String get() = "info_web_view_destination"
    override val params: Map<String, Any?> get() = mapOf("web_view_title" to title, "web_view_url" to url)
    override val extraParams: Map<String, Any?>? get() = null
    override val isDarkMode: Boolean get() = true
}

/** The information page's content: the entry's "web_view_url" in the app's web view. */
object InfoPageContent {
    val modal: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
        val modalNavController = LocalModalNavController.current
        WebViewScreen(entry.arguments?.getString("web_view_url").orEmpty(), false, { modalNavController.popBackStack() })
    }
}
