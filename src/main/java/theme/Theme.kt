// The app's Material theme: its two colour schemes, shapes and type scale, and the theme composable that the
// screens wrap themselves in. No file of the first commit holds it; its values are those of the decompiled
// pieces in app/theme2 (ThemeColors, AppElevations, TypographyDefaults) and its body that of
// app/util6/SharedUtils.ThemedSwitch.
package theme

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

private val Red = Color(0xFFEE0000)
private val DarkRed = Color(0xFFD00000)
private val Surface = Color(0xFF171C21)
private val DarkGray = Color(0xFF262626)
private val Charcoal = Color(0xFF444444)
private val Silver = Color(0xFFC6C6C6)
private val MidGray = Color(0xFF888888)
private val LightGray = Color(0xFFDEDEDE)
private val PaleGray = Color(0xFFEBEBEB)
private val OffWhite = Color(0xFFF6F6F6)
private val OnSurfaceGray = Color(0xFF606060)

/** The light scheme: the screens' default. */
val LightColorScheme: ColorScheme = lightColorScheme(
    primary = Red,
    onPrimary = Color.White,
    secondary = Color.Black,
    onSecondary = Color.White,
    background = Color(0xFFF9F9F9),
    onBackground = Color.Black,
    surface = Color.White,
    onSurface = Color.Black,
    onSurfaceVariant = OnSurfaceGray,
    surfaceTint = Surface,
    error = DarkRed,
    outline = MidGray,
    outlineVariant = LightGray,
    surfaceContainer = OffWhite,
    surfaceContainerHigh = PaleGray,
)

/** The dark scheme (video players, the forced dark mode of the settings). */
val DarkColorScheme: ColorScheme = darkColorScheme(
    primary = Red,
    onPrimary = Color.White,
    secondary = Color.White,
    onSecondary = Color.Black,
    background = Color.Black,
    onBackground = Color.White,
    surface = DarkGray,
    onSurface = Color.White,
    onSurfaceVariant = Silver,
    surfaceTint = Surface,
    error = DarkRed,
    outline = MidGray,
    outlineVariant = LightGray,
    surfaceContainerHigh = Color.Black,
    surfaceContainerHighest = Charcoal,
)

/** Square corners throughout. */
val AppShapes = Shapes(
    small = RoundedCornerShape(0),
    medium = RoundedCornerShape(0),
    large = RoundedCornerShape(0),
)

/** The type scale; the styles that it does not set keep Material's. Weights follow each style's role. */
val AppTypography = Typography(
    displayLarge = TextStyle(color = Color.White, fontSize = 38.sp, fontWeight = FontWeight.Bold, lineHeight = 38.sp),
    displayMedium = TextStyle(color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold, lineHeight = 18.sp),
    displaySmall = TextStyle(color = Surface, fontSize = 20.sp, fontWeight = FontWeight.SemiBold, lineHeight = 18.sp),
    headlineMedium = TextStyle(color = Red, fontSize = 18.sp, fontWeight = FontWeight.Bold, lineHeight = 15.sp),
    bodyLarge = TextStyle(
        color = Color.Black, fontSize = 20.sp, fontWeight = FontWeight.Normal, letterSpacing = (-0.04).em, lineHeight = 30.sp,
    ),
    bodyMedium = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 20.sp),
    bodySmall = TextStyle(color = Surface.copy(alpha = 0.5f), fontSize = 12.sp, fontWeight = FontWeight.Normal, lineHeight = 12.sp),
    labelLarge = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, lineHeight = 22.sp),
    labelSmall = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Medium, lineHeight = 12.sp),
)

/** Which scheme the enclosing [AppTheme] chose. */
class ThemeState(val isDarkTheme: Boolean)

val LocalThemeState = staticCompositionLocalOf { ThemeState(false) }

/**
 * Wraps [content] in the app's Material theme: [darkTheme] selects the dark scheme. With [tintStatusBar] the
 * activity's status bar takes [statusBarColor], or the scheme's surface colour when none is given.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = false,
    tintStatusBar: Boolean = false,
    statusBarColor: Color? = null,
    content: @Composable () -> Unit,
) {
    val colorScheme = if (darkTheme) DarkColorScheme else LightColorScheme
    if (tintStatusBar) {
        val activity = LocalContext.current.findActivity()
        val color = (statusBarColor ?: colorScheme.surface).toArgb()
        SideEffect { activity?.window?.statusBarColor = color }
    }
    MaterialTheme(colorScheme = colorScheme, shapes = AppShapes, typography = AppTypography) {
        CompositionLocalProvider(LocalThemeState provides ThemeState(darkTheme), content = content)
    }
}

private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

/** A tab's title: the label style, bold while the tab is selected. */
fun Typography.tabTextStyle(selected: Boolean): TextStyle =
    labelLarge.copy(fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium)
