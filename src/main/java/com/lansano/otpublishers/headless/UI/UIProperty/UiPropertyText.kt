/*
 * Holds the banner's UI data as mutable fields: buttons, texts and the logo each start as a fresh
 * default object, while colours and layout strings start null.
 */
package com.lansano.otpublishers.headless.UI.UIProperty

import android.view.View

/** The banner's UI data: its buttons, texts, links, logo and colours. */
class UiPropertyText {
    var acceptAllButton: ButtonProperty = ButtonProperty()
    var rejectAllButton: ButtonProperty = ButtonProperty()
    var showPreferencesButton: ButtonProperty = ButtonProperty()
    var vendorListButton: ButtonProperty = ButtonProperty()
    var closeButton: PCUIProperty = PCUIProperty()
    /**
     * Both banner links start hidden (b is GONE) and show only when the data sets them visible.
     */
    var vendorListLink: LinkProperty = LinkProperty(3).apply { b = View.GONE }
    var policyLinkProperty: LinkProperty = LinkProperty(3).apply { b = View.GONE }
    var logoProperty: LogoProperty = LogoProperty(1)
    var titleTextProperty: TextProperty = TextProperty(1)
    var descriptionTextProperty: TextProperty = TextProperty(1)
    var iabTitleTextProperty: TextProperty = TextProperty(1)
    var iabDescriptionTextProperty: TextProperty = TextProperty(1)
    var additionalDescriptionTextProperty: TextProperty = TextProperty(1)
    var backgroundColor: String? = null
    var layout: String? = null
    var layoutHeight: String? = null
    var additionalDescriptionPlacement: String? = null
    var bannerLinkScreenReaderAriaLabel: String? = null
    var openNewViewAriaLabel: String? = null
    /**
     * The one label here that is never null, so it can be read without a null check.
     */
    var qrCodeAriaLabel: String = ""
}
