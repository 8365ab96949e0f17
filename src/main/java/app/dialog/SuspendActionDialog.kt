package app.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fennovex.officialmotogp.R

/** The session alarms' dialog while [isVisible]: confirm, dismiss, and a switch that turns the alarms off. */
@Composable
fun SuspendActionDialog(isVisible: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit, onSwitch: () -> Unit) {
    if (!isVisible) return
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.dialog_okay)) } },
        text = { Switch(checked = true, onCheckedChange = { onSwitch() }) },
    )
}
