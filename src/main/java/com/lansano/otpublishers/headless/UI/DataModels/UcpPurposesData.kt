package com.lansano.otpublishers.headless.UI.DataModels

import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty

/** The universal consent purposes screen's data: its header, texts and purposes. [kind] is the variant that built it. */
class UcpPurposesData(@JvmField val kind: Int) {
    var show: String? = null
    var pageHeader: String? = null
    var cpOptionsTitle: String? = null
    var titleProperty: Any? = TextProperty(1)
    var descriptionProperty: Any? = TextProperty(1)
    /** Whether the screen shows the SDK maker's "powered by" line ("otPoweredBy" of the data's "general"). */
    var otPoweredBy: Boolean? = null
    var purposes: List<PurposeItem> = ArrayList()
}
