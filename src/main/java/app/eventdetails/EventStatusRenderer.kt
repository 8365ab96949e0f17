/*
 * Builds composable slots for an event details card: one renders the event name as padded text,
 * the other picks a status icon from the event's status and passes the caller's modifier to the
 * element it draws.
 */
package app.eventdetails

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.event.EventEntity
import app.event.EventStatus
import app.theme2.ThemeColors
import app.ui.text.AppText
import ui.spinner.LoadingSpinner
import com.fennovex.officialmotogp.R

/**
 * Returns a ColumnScope lambda, so the caller decides where it is composed; the text gets 16 dp
 * padding around a 24 dp high box.
 */
internal fun eventNameCardContent(event: EventEntity): @Composable ColumnScope.() -> Unit = {
    AppText(
        text = event.name,
        modifier = Modifier.padding(16.dp).height(24.dp),
    )
}

// Live events show a spinner, finished events a finished icon, upcoming events nothing.
internal fun eventStatusIcon(event: EventEntity): @Composable (Modifier) -> Unit = { modifier ->
    if (event.status == EventStatus.EVENT_CURRENT) {
        LoadingSpinner(modifier = modifier)
    } else if (!EventStatus.isActive(event.status)) {
        // Reached for a status that is neither current nor active; the icon is decorative, so it
        // has no content description.
        Icon(
            painter = painterResource(R.drawable.ic_event_item_finished),
            contentDescription = null,
            modifier = modifier,
            tint = ThemeColors.ColorMuted,
        )
    }
}
