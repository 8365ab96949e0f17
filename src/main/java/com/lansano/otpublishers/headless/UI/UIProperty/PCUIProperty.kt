package com.lansano.otpublishers.headless.UI.UIProperty

import android.view.View
import labels.LabelProvider

/**
 * The close control of a consent screen: a text button ([textButton], possibly drawn as a link)
 * or an icon ([iconProperty]).
 */
class PCUIProperty {
    var visibility: Int = View.VISIBLE
    var showCloseIcon: String? = null
    var showAsLink: Boolean = false
    var iconColor: String? = null
    var textButton: ButtonProperty = ButtonProperty()
    var iconProperty: LabelProvider = LabelProvider(3)
}
