package app.ui.error

import androidx.compose.ui.graphics.Color

/** The error screens' colours: their background, their text and icon, and their button's when disabled. */
data class ErrorColors(val containerColor: Color, val contentColor: Color, val disabledContainerColor: Color)
