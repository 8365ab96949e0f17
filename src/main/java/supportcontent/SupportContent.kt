package supportcontent

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/** The holder of the support modal's content: no file names its screen, and none opens it, so it shows nothing. */
object SupportContent {
    @JvmField
    val modal: @Composable (NavBackStackEntry) -> Unit = {}
}
