package com.lansano.otpublishers.headless.UI.UIProperty

/** The font of a text of the consent SDK's UI data. [kind] is the variant that built it. */
class FontProperty(@JvmField val kind: Int) {
    var fontName: String? = null
    var fontSize: String? = null
    var fontStyle: Int = -1
    var typeFaceKey: String? = null
}
