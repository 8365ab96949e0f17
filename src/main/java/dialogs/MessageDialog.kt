package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.placeholder.TextValue

/**
 * A message in a dialog: its [title] (and [message]), the confirming button ([confirmText] in [confirmColor]) and,
 * when [secondaryText] is given, a second button; a tap outside or back dismisses it.
 */
@Composable
@JvmName("MessageDialog")
fun MessageDialog(
    title: TextValue,
    message: TextValue? = null,
    secondaryText: TextValue? = null,
    confirmText: TextValue,
    onDismiss: () -> Unit,
    onSecondary: (() -> Unit)? = null,
    onConfirm: () -> Unit,
    confirmColor: Color = Color.Unspecified,
    modifier: Modifier? = null,
    secondaryColor: Color? = null,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onConfirm, colors = ButtonDefaults.textButtonColors(contentColor = confirmColor)) { Text(confirmText.resolveComposable()) }
        },
        modifier = modifier ?: Modifier,
        dismissButton = if (secondaryText != null && onSecondary != null) {
            { TextButton(onSecondary, colors = ButtonDefaults.textButtonColors(contentColor = secondaryColor ?: Color.Unspecified)) { Text(secondaryText.resolveComposable()) } }
        } else null,
        title = { Text(title.resolveComposable()) },
        text = message?.let { { Text(it.resolveComposable()) } },
    )
}
