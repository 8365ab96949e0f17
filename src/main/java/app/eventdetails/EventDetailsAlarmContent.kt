/*
 * Shows a modal dialog that offers to set an alarm for one broadcast, with the broadcast's name as
 * its explanation text. A single ConstraintLayout places five children, and a separate
 * ConstraintSet matches its rules to them through shared string layout ids. The close icon and the
 * dialog's own dismissal both call onDismiss, and the button calls onAction. The composable keeps
 * no state, so the caller decides whether the dialog is shown and what happens after either
 * callback.
 */
package app.eventdetails

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import app.event.BroadcastEntity

@Composable
fun EventDetailsAlarmContent(
    broadcastEntity: BroadcastEntity,
    onDismiss: () -> Unit,
    onAction: () -> Unit
) {
    // Dialog invokes onDismissRequest on back press or a tap outside, so onDismiss can arrive from
    // here as well as from the close icon.
    Dialog(onDismissRequest = onDismiss) {
        // Layout ids shared by the constraint set and the laid out children.
        val (closeButtonId, titleId, lineId, explanationId, setAlarmButtonId) = listOf(
            "close_button_id",
            "title_id",
            "line_id",
            "explanation_id",
            "set_alarm_button_id"
        )

        // The rules stack the children top to bottom in this order: close button, title, divider,
        // explanation; the button is placed separately at the bottom.
        val constraints = ConstraintSet {
            val closeButton = createRefFor(closeButtonId)
            val title = createRefFor(titleId)
            val line = createRefFor(lineId)
            val explanation = createRefFor(explanationId)
            val setAlarmButton = createRefFor(setAlarmButtonId)

            constrain(closeButton) {
                top.linkTo(parent.top, 8.dp)
                end.linkTo(parent.end, 8.dp)
            }
            constrain(title) {
                top.linkTo(closeButton.bottom, 8.dp)
                start.linkTo(parent.start, 18.dp)
                end.linkTo(parent.end, 18.dp)
                // fillToConstraints makes the title span the parent minus 18dp on each side, so
                // the centered text wraps within that width for up to 3 lines.
                width = Dimension.fillToConstraints
            }
            constrain(line) {
                top.linkTo(title.bottom, 18.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // Start and end link to the parent with no margin, so the divider, at 70% of the
                // width, sits centered with 15% free on each side.
                width = Dimension.percent(0.7f)
            }
            constrain(explanation) {
                top.linkTo(line.bottom, 17.dp)
                start.linkTo(parent.start, 16.dp)
                end.linkTo(parent.end, 16.dp)
                width = Dimension.fillToConstraints
            }
            // The button links only to the parent's bottom, so its position does not depend on how
            // tall the text above it grows.
            constrain(setAlarmButton) {
                bottom.linkTo(parent.bottom, 18.dp)
                start.linkTo(parent.start, 18.dp)
                end.linkTo(parent.end, 18.dp)
                width = Dimension.fillToConstraints
            }
        }

        // The fixed 290dp height decides where the bottom-anchored button lands; clip comes before
        // background so the surface color is painted only inside the rounded corners.
        ConstraintLayout(
            constraintSet = constraints,
            modifier = Modifier
                .fillMaxWidth()
                .height(290.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(MaterialTheme.colorScheme.surface)
        ) {
            // With a null contentDescription, the icon has no spoken label; tapping it dismisses
            // the dialog the same way as the dialog's own request.
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
                modifier = Modifier
                    .layoutId(closeButtonId)
                    .clickable { onDismiss() }
            )

            Text(
                modifier = Modifier.layoutId(titleId),
                fontSize = 22.sp,
                text = "Set alarm",
                textAlign = TextAlign.Center,
                maxLines = 3
            )

            HorizontalDivider(
                modifier = Modifier.layoutId(lineId)
            )

            Text(
                modifier = Modifier.layoutId(explanationId),
                text = broadcastEntity.name
            )

            // The button only reports the tap through onAction; the dialog does not close itself.
            Button(
                modifier = Modifier.layoutId(setAlarmButtonId),
                onClick = {
                    onAction()
                }
            ) {
                Text(
                    textAlign = TextAlign.Center,
                    text = "Set alarm",
                    fontSize = 16.sp,
                    maxLines = 2
                )
            }
        }
    }
}
