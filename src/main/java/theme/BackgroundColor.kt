package theme

import androidx.compose.ui.graphics.Color
import app.theme2.ThemeColors

/** The screens' background colour (app/theme2/ThemeColors). */
val BackgroundColor = Color(ThemeColors.ColorBackground.toULong())
