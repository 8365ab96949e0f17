package dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/** A dialog over the screen with [content]; unless [dismissible], a tap outside or back does not close it. */
@Composable
fun AppDialog(dismissible: Boolean, content: @Composable () -> Unit) {
    var open by remember { mutableStateOf(true) }
    if (open) Dialog(onDismissRequest = { open = false }, properties = DialogProperties(dismissOnBackPress = dismissible, dismissOnClickOutside = dismissible)) { content() }
}
