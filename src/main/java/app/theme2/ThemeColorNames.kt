package app.theme2

import androidx.compose.ui.graphics.Color

/** The theme's colours (ThemeColors) as Compose colours, under the names the destinations' top bars read. */
val ColorWhite = Color(ThemeColors.ColorWhite.toULong())
val ColorBlack = Color(ThemeColors.ColorBlack.toULong())
val ColorWarning = Color(ThemeColors.ColorWarning.toULong())
