package typography

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/** The style of a call to action's text (the theme's label style). */
val Typography.ctaText: TextStyle get() = labelLarge
