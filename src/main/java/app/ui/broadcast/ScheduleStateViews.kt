/*
 * The error and empty schedule states share one private layout: a centred message above a text
 * button.
 */
package app.ui.broadcast

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fennovex.officialmotogp.R

/** The schedule that could not load: its message and a retry. */
@Composable
fun ScheduleErrorView(message: String?, onRetry: () -> Unit, modifier: Modifier) {
    // A null message falls back to the generic schedule error string; the button always reads
    // retry.
    ScheduleMessage(message ?: stringResource(R.string.racing_schedule_error), stringResource(R.string.racing_retry), onRetry, modifier)
}

/** A schedule with nothing in it: its message and an action. */
@Composable
fun ScheduleEmptyView(message: String?, onClick: () -> Unit, modifier: Modifier) {
    // Unlike the error view, a null message shows as blank text, with the same retry label.
    ScheduleMessage(message.orEmpty(), stringResource(R.string.racing_retry), onClick, modifier)
}

@Composable
private fun ScheduleMessage(message: String, action: String, onClick: () -> Unit, modifier: Modifier) {
    // The 8 dp spacing between message and button sits inside 24 dp padding added after the
    // caller's modifier.
    Column(modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(message, color = MaterialTheme.colorScheme.onSurface)
        // The label is upper-cased here, so callers pass it in normal case.
        TextButton(onClick = onClick) { Text(action.uppercase()) }
    }
}
