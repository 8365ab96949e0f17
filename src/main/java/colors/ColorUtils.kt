package colors

import android.graphics.Color

/** Colours of the consent SDK's UI data, which gives each colour for a light and a dark theme. */
object ColorUtils {
    /** Theme mode 11 is the dark theme; any other mode takes the light colour. A missing colour is "". */
    @JvmStatic
    fun getColorForMode(themeMode: Int, color: String?, colorDark: String?): String =
        (if (themeMode == 11) colorDark else color).orEmpty()

    /** [color] as a colour int; [fallback] when it is empty or not a colour. */
    @JvmStatic
    fun parseColor(fallback: Int, color: String?): Int =
        if (color.isNullOrEmpty()) fallback else runCatching { Color.parseColor(color) }.getOrDefault(fallback)
}
