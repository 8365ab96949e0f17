package dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/** A dialog over the screen with [content]; unless [dismissible], a tap outside or back does not close it. */
@Composable
fun AppDialog(dismissible: Boolean, content: @Composable () -> Unit) {
    Dialog(onDismissRequest = {}, properties = DialogProperties(dismissOnBackPress = dismissible, dismissOnClickOutside = dismissible)) { content() }
}
