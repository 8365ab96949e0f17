package dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.modal.feature.NavRoute

/**
 * The root graph's dialog routes (rennovan/NavigationLambda case 6): MODAL, a modal ([DialogContent.modal]), and
 * DIALOG, a dialog destination (dialogcontent.DialogContentLambda). No file names what they show, and none opens them.
 */
class DialogRoute private constructor(override val route: String) : NavRoute {
    override val params: Map<String, Any?> get() = emptyMap()
    override val extraParams: Map<String, Any?>? get() = null
    override val isDarkMode: Boolean get() = false

    companion object {
        @JvmField val MODAL = DialogRoute("dialog_modal")
        @JvmField val DIALOG = DialogRoute("dialog")
    }
}

/** The holder of [DialogRoute.MODAL]'s content: no file names its screen, so it shows nothing. */
object DialogContent {
    @JvmField
    val modal: @Composable (NavBackStackEntry) -> Unit = {}
}
