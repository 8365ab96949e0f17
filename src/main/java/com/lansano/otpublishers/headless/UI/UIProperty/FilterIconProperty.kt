package com.lansano.otpublishers.headless.UI.UIProperty

import android.view.View

/** The filter icon of a vendor list. */
class FilterIconProperty {
    var visibility: Int = View.VISIBLE
}
