package com.lansano.otpublishers.headless.UI.UIProperty

import android.view.View

/**
 * A text of the consent SDK's UI data and its style. The fields keep the letters that the SDK's
 * code reads them by: [b] visibility, [c] font ([FontProperty]), [d] alignment or spoken text,
 * [e] colour, [f] "true"/"false" whether it is shown, [g] the text. [kind] is the variant that
 * built it (1 for UI data texts).
 */
class TextProperty(@JvmField val kind: Int) {
    @JvmField var b: Int = View.VISIBLE
    @JvmField var c: Any? = FontProperty(2)
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null
    @JvmField var g: Any? = null
}
