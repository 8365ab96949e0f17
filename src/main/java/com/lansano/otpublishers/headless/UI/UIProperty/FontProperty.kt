package com.lansano.otpublishers.headless.UI.UIProperty

import android.graphics.Typeface
import android.widget.TextView

/** The font of a text of the consent SDK's UI data. [kind] is the variant that built it. */
class FontProperty(@JvmField val kind: Int) {
    var fontName: String? = null
    var fontSize: String? = null
    var fontStyle: Int = -1
    var typeFaceKey: String? = null

    companion object {
        /** The style to show [textView] in: [fontStyle] (a Typeface style), or its own when the data gives none (-1). */
        @JvmStatic
        fun resolveFontStyle(textView: TextView, fontStyle: Int): Int =
            if (fontStyle == -1) textView.typeface?.style ?: Typeface.NORMAL else fontStyle
    }
}
