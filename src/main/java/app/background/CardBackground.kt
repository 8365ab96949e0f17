/*
 * Draws an empty box filled with the theme's card gradient; its size comes from the caller's
 * modifier, since the box holds no content.
 */
package app.background

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.ThemeColors

/** A card's background: the theme's card gradient. */
@Composable
fun CardBackground(modifier: Modifier) {
    Box(modifier.background(ThemeColors.GradientCard))
}
