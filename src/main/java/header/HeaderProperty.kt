package header

import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty

/** The header of a consent list screen. [kind] is the variant that built it. */
class HeaderProperty(@JvmField val kind: Int) {
    var titleProperty: Any? = TextProperty(1)
}
