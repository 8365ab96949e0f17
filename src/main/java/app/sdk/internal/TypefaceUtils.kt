/*
 * Sets a TextView's typeface from font resources. The default typeface is used when no normal
 * resource is given, when the chosen font loads as null, or when anything throws, and a thrown
 * error is also passed to the global catcher.
 */
package app.sdk.internal

import android.graphics.Typeface
import android.os.Build
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.ixsafen.fenrinex.shared.FenriNex

fun TextView.setTypefaceFromResource(
    normalFontRes: Int?,
    boldFontRes: Int? = null,
    defaultTypeface: Typeface = Typeface.DEFAULT_BOLD,
) {
    try {
        val typeface = normalFontRes?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val normal = ResourcesCompat.getFont(context, it)
                // From API 28, a bold font that loads replaces the normal one. If the bold font
                // loads as null, the normal one is kept.
                boldFontRes?.let { bold ->
                    ResourcesCompat.getFont(context, bold) ?: normal
                } ?: normal
            } else {
                ResourcesCompat.getFont(context, it)
            }
        } ?: defaultTypeface
        this.typeface = typeface
    } catch (e: Throwable) {
        FenriNex.globalThrowableCatcher(e, null)
        this.typeface = defaultTypeface
    }
}
