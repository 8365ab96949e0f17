/*
 * Draws a fixed 10 dp red dot.
 */
package app.indicator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/** The mark of something live: a red dot. */
@Composable
fun LiveIndicator(modifier: Modifier) {
    // A size in the caller's modifier is applied first and so overrides the 10 dp.
    Box(modifier.size(10.dp).background(AppColors.liveRed, CircleShape))
}
