/*
 * Holds the preference centre's UI data as mutable fields that start unset: strings null, flags
 * false, and every nested property a fresh default object of its own. Screens can read nested
 * properties without null checks but must treat each string as possibly unset.
 */
package com.lansano.otpublishers.headless.UI.UIProperty

import android.view.View
import labels.LabelProvider
import menu.MenuProperty

/** The preference centre's UI data: colours, texts, buttons, links, labels and the DSID block. */
class DialogProperty {
    var backgroundColor: String? = null
    var toggleActiveColor: String? = null
    var toggleInactiveColor: String? = null
    var lineBreakColor: String? = null
    /**
     * Kept as a string, like showDsId and sdkLevelOptOutShow, unlike the Boolean flags here, so
     * readers compare text instead of testing a flag.
     */
    var showLineBreak: String? = null
    var itemTitleColor: String? = null
    var consentText: String? = null
    var sdkLevelOptOutShow: String? = null
    var useRtl: Boolean = false
    var showOtLogo: Boolean = false
    var showDsId: String? = null
    var showDividerBar: Boolean = false
    var filterClearText: String? = null
    var iabVendorsLabel: String? = null
    var googleVendorsLabel: String? = null
    var regionAriaLabel: String? = null
    var clearButtonAnnouncement: String? = null
    var alphabeticFilterAriaLabel: String? = null
    var copyConfirmationAriaLabel: String? = null
    var openNewViewAriaLabel: String? = null
    var pcLinkScreenReaderAriaLabel: String? = null
    var qrCodeAriaLabel: String? = null
    var headingAriaLabel: String? = null
    var filterAriaLabel: String? = null
    var selectedAriaLabel: String? = null
    /** What a screen reader says of the vendor list after its title. */
    var vendorListDescription: String? = null

    var headerTitleProperty: TextProperty = TextProperty(1)
    var itemTitleProperty: TextProperty = TextProperty(1)
    var summaryTitleProperty: TextProperty = TextProperty(1)
    var summaryDescriptionProperty: TextProperty = TextProperty(1)
    var alwaysActiveProperty: TextProperty = TextProperty(1)
    /**
     * The only text here that starts hidden; every other TextProperty starts visible, so the
     * services label shows only once the data sets b to visible.
     */
    var manageServicesProperty: TextProperty = TextProperty(1).apply { b = View.GONE }
    var dsIdProperty: TextProperty = TextProperty(1)
    var dsIdTitleProperty: TextProperty = TextProperty(1)
    var dsIdDescriptionProperty: TextProperty = TextProperty(1)
    var timestampProperty: TextProperty = TextProperty(1)
    var timestampTitleProperty: TextProperty = TextProperty(1)
    var notYetConsentedProperty: TextProperty = TextProperty(1)
    /**
     * Each link starts visible with its own TextProperty, unlike the banner's links in
     * UiPropertyText, which start hidden.
     */
    var vendorListLink: LinkProperty = LinkProperty(3)
    var sdkListLink: LinkProperty = LinkProperty(3)
    var policyLink: LinkProperty = LinkProperty(3)
    var logoProperty: LogoProperty = LogoProperty(1)
    var acceptAllButton: ButtonProperty = ButtonProperty()
    var rejectAllButton: ButtonProperty = ButtonProperty()
    var savePreferencesButton: ButtonProperty = ButtonProperty()
    var closeButton: PCUIProperty = PCUIProperty()
    var backButton: LabelProvider = LabelProvider(3)
    var copyButtonProperty: LabelProvider = LabelProvider(3)
    /**
     * FilterAdapter reads activeColor and activeTextColor from this menu to paint a chosen filter
     * row, and falls back to dark grey and white when they are unset.
     */
    var menuProperty: MenuProperty = MenuProperty(2, false)
}
