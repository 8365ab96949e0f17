package webview

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fennovex.officialmotogp.webview.entity.WebViewModalData
import locals.LocalModalNavController
import modalnav.modalInput

/** The web view modal's content (rennovan/NavigationLambda: app.webview2.WebViewModalDestination of the root graph). */
object WebViewContent {
    /** The page of the modal's input (WebViewModalData: its address and whether it may be shared). */
    val modal: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
        val modalNavController = LocalModalNavController.current
        val page = entry.modalInput(WebViewModalData.serializer()) ?: WebViewModalData.EMPTY
        WebViewScreen(page.url, page.showShareOption, { modalNavController.popBackStack() })
    }
}
