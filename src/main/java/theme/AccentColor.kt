package theme

import androidx.compose.ui.graphics.Color
import app.theme2.ThemeColors

/** The pass walls' accent: the theme's red (app/theme2/ThemeColors' ColorError). */
val AccentColor = Color(ThemeColors.ColorError.toULong())
