package com.lansano.otpublishers.headless.UI.UIProperty

import android.view.View

/** A button of the consent SDK's UI data: its text, colours, border and focus colours. */
class ButtonProperty {
    var visibility: Int = View.VISIBLE
    var show: String? = null
    var position: Int = 0
    var text: String? = null
    var backgroundColor: String? = null
    var textColor: String? = null
    var borderColor: String? = null
    var borderRadius: String? = null
    var focusColor: String? = null
    var focusTextColor: String? = null
    var focusBorderColor: String? = null
    var showAsLink: String? = null
    var fontProperty: FontProperty = FontProperty(2)

    fun applyVisibility(visibility: Int) {
        this.visibility = visibility
        show = (visibility == View.VISIBLE).toString()
    }

    /** The text colour, when one is given. */
    fun getTextColorIfSet(): String? = textColor?.takeIf { it.isNotEmpty() }
}
