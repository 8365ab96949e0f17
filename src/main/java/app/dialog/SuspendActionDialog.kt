package app.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fennovex.officialmotogp.R

/** The session alarms' dialog while [isVisible]: confirm keeps them on, the switch turns them off, a dismiss closes it. */
@Composable
fun SuspendActionDialog(isVisible: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit, onSwitch: () -> Unit) {
    if (!isVisible) return
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Text(stringResource(R.string.session_alarms_dialog_message)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.dialog_okay)) } },
        dismissButton = { TextButton(onClick = onSwitch) { Text(stringResource(R.string.session_alarms_dialog_turn_off)) } },
    )
}
