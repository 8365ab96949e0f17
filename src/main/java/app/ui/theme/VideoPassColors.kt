package app.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import app.theme2.FontFamilies

/** The app's text font. */
val AppFontFamily: FontFamily get() = FontFamilies.TextFont

/** Text on the app's dark screens. */
val PrimaryTextColor = Color.White

/** The track of a switch that is on: the brand's red. */
val SwitchCheckedTrackColor = Color(0xFFC8102E)

/** The thumb of a switch that is off. */
val SwitchUncheckedThumbColor = Color(0xFF9E9E9E)

/** The track of a switch that is off. */
val SwitchUncheckedTrackColor = Color(0xFF424242)
