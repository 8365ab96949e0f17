package com.lansano.otpublishers.headless.UI.UIProperty

import android.view.View

/** The logo of a consent screen (its URL and whether it shows). [kind] is the variant that built it. */
class LogoProperty(@JvmField val kind: Int) {
    var show: String? = null
    var url: String? = null
    var visibility: Int = View.VISIBLE
    var voiceOverText: String? = null
}
