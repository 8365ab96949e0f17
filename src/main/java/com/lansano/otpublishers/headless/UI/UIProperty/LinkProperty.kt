package com.lansano.otpublishers.headless.UI.UIProperty

import android.view.View

/**
 * A link of the consent SDK's UI data, under the letters that its code reads: [b] visibility,
 * [c] its text ([TextProperty]), [d] spoken text, [e] URL, [f] "true"/"false" whether it is shown.
 */
class LinkProperty(@JvmField val kind: Int) {
    @JvmField var b: Int = View.VISIBLE
    @JvmField var c: Any? = TextProperty(1)
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null
}
