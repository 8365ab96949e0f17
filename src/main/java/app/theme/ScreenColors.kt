package app.theme

import androidx.compose.ui.graphics.Color

/** Text on dark pictures (the error screens' light grey). */
val LightTextColor = Color(0xFFE6E6E6)

/** The progress indicators' colour (the brand's red). */
val ProgressColor = Color(0xFFC80000)
