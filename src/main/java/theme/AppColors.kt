package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import app.theme2.FontFamilies

/** The app's colours by their use, from the theme's colour scheme. */
object AppColors {
    val background: Color @Composable get() = MaterialTheme.colorScheme.background
    val surface: Color @Composable get() = MaterialTheme.colorScheme.surface
    val onSurface: Color @Composable get() = MaterialTheme.colorScheme.onSurface
    val accent: Color @Composable get() = MaterialTheme.colorScheme.primary
    val textPrimary: Color @Composable get() = MaterialTheme.colorScheme.onBackground
}

/** The app's fonts by their use: the display font for headlines, the text font for the body. */
object AppFonts {
    val headline: FontFamily get() = FontFamilies.DisplayFont
    val body: FontFamily get() = FontFamilies.TextFont
}
