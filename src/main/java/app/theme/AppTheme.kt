package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import app.theme2.AppElevations
import app.theme2.AppShapes
import app.theme2.LogoThemeProvider
import app.theme2.ThemeColors
import app.theme2.TypographyDefaults
import systemui.ApplyStatusBarColor

// The app's theme composable. The same function stands in app/util6/SharedUtils.kt (ThemedSwitch), which is
// out of the build (a merged file); when it comes in, one of the two goes. Its pieces are app/theme2's:
// ThemeColors.SchemeLight is the dark scheme and SchemeDark the light one, AppElevations the shapes,
// TypographyDefaults the typography, AppShapes.shapes the logo theme local.
object AppTheme {
    /**
     * checked selects the dark scheme. The status bar is tinted only when tintStatusBar is
     * set, using statusBarColor or else the scheme's surface color.
     */
    @Composable
    @JvmStatic
    @JvmName("ThemedSwitch")
    fun ThemedSwitch(
        checked: Boolean = false,
        tintStatusBar: Boolean = false,
        statusBarColor: Color? = null,
        content: @Composable () -> Unit
    ) {
        val colorScheme = when (checked) {
            true -> ThemeColors.SchemeLight
            false -> ThemeColors.SchemeDark
        }
        if (tintStatusBar) {
            ApplyStatusBarColor(statusBarColor ?: colorScheme.surface)
        }
        val themeState = LogoThemeProvider(checked)
        MaterialTheme(colorScheme, AppElevations.elevations, TypographyDefaults.typography) {
            CompositionLocalProvider(AppShapes.shapes provides themeState, content = content)
        }
    }
}
