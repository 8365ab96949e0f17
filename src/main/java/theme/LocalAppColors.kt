package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The colours that a composable draws with: its background and the content on it. */
class ContentColors(val background: Color, val content: Color)

/** The app's dark content colours; no screen provides others. */
val LocalAppColors = staticCompositionLocalOf { ContentColors(Color(0xFF242424), Color.White) }
