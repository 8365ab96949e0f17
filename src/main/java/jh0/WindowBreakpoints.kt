package jh0

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The least window height of a height size class, given by its value (0 compact, 1 medium,
 * 2 expanded): material3's window size class thresholds, 480dp for medium and 900dp for expanded.
 */
fun heightBreakpoint(heightClass: Int): Dp = when (heightClass) {
    2 -> 900.dp
    1 -> 480.dp
    else -> 0.dp
}
