package app.theme

import androidx.compose.ui.graphics.Color
import app.theme2.ThemeColors

/** The fixed colours that the schedule and results screens name, on the theme's colours (app/theme2/ThemeColors). */
object AppColors {
    val white = Color(ThemeColors.ColorWhite.toULong())
    val black = Color(ThemeColors.ColorBlack.toULong())
    val grey = Color(ThemeColors.ColorMuted.toULong())
    val liveRed = Color(ThemeColors.ColorError.toULong())
    /** The darkening laid over a live session's background picture. */
    val overlay = Color.Black.copy(alpha = 0.6f)
    val cardBackground = Color(ThemeColors.ColorSurface.toULong())
    /** The live timing welcome's round buttons: their icon and their background. */
    val iconContent = white
    val iconContainer = black
    val loadingIndicator = white
    /** The onboarding's get-started screen: the shade over its picture, its content's background. */
    val scrim = Color(ThemeColors.ColorScrim.toULong())
    val background = Color(ThemeColors.ColorBackground.toULong())
}
