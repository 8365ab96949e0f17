/*
 * Holds a vendor details screen's UI data: every text, the link and the back button start as fresh
 * defaults, and the colours start as null.
 */
package com.lansano.otpublishers.headless.UI.UIProperty

import labels.LabelProvider

/** A vendor's details screen UI data. [kind] is the variant that built it. */
class VendorDetailsProperty(@JvmField val kind: Int) {
    var titleProperty: TextProperty = TextProperty(1)
    /**
     * VendorDetailAdapter takes the typeface key from this text's font (c) for every row it binds.
     */
    var descriptionProperty: TextProperty = TextProperty(1)
    var detailsProperty: TextProperty = TextProperty(1)
    var consentToggleProperty: TextProperty = TextProperty(1)
    var legitInterestToggleProperty: TextProperty = TextProperty(1)
    var linkProperty: LinkProperty = LinkProperty(3)
    var backgroundColor: String? = null
    var toggleActiveColor: String? = null
    var toggleInactiveColor: String? = null
    var backButton: LabelProvider = LabelProvider(3)
}
