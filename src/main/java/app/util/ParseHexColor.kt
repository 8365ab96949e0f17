package app.util

import androidx.compose.ui.graphics.Color

/** The colour of a "#RRGGBB" or "#AARRGGBB" text; a text that is no such colour gives [Color.Unspecified]. */
fun parseHexColor(hex: String): Color =
    try {
        Color(android.graphics.Color.parseColor(hex))
    } catch (e: IllegalArgumentException) {
        Color.Unspecified
    } catch (e: IndexOutOfBoundsException) {
        Color.Unspecified
    }
