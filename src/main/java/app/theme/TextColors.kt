package app.theme

import androidx.compose.ui.graphics.Color
import app.theme2.ThemeColors

/** The theme's colours (app/theme2/ThemeColors) under the names that the Kotlin screens read. */
val LightTextColor = Color(ThemeColors.ColorWhite.toULong())
val ProgressColor = Color(ThemeColors.ColorError.toULong())
