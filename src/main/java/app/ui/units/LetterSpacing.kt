package app.ui.units

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** The letter spacing of the rails' titles. */
fun headerLetterSpacing(): TextUnit = 0.5.sp
