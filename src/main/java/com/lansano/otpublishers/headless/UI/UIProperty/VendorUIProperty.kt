/*
 * Holds the vendor list's UI data as mutable fields. Colours and titles start null, and each text,
 * button, header, search bar and filter icon starts as its own default object, so styling one
 * never changes another.
 */
package com.lansano.otpublishers.headless.UI.UIProperty

import header.HeaderProperty
import labels.LabelProvider
import searchbar.SearchBarProperty

/** The vendor list's UI data: colours, titles, buttons, filter and search bar. */
class VendorUIProperty {
    var backgroundColor: String? = null
    var lineBreakColor: String? = null
    var toggleActiveColor: String? = null
    var toggleInactiveColor: String? = null
    /**
     * These colour strings may stay null, so a reader has to supply a fallback colour when it
     * parses them.
     */
    var filterOnColor: String? = null
    var filterOffColor: String? = null
    var titleTextColor: String? = null
    var vendorNameTextColor: String? = null
    var filterTextColor: String? = null
    var allowAllConsentProperty: TextProperty = TextProperty(1)
    var vendorItemProperty: TextProperty = TextProperty(1)
    var filterItemProperty: TextProperty = TextProperty(1)
    var filterCloseProperty: TextProperty = TextProperty(1)
    var savePreferencesButton: ButtonProperty = ButtonProperty()
    var filterApplyButton: ButtonProperty = ButtonProperty()
    var backButton: LabelProvider = LabelProvider(3)
    var headerProperty: HeaderProperty = HeaderProperty(13)
    var searchBarProperty: SearchBarProperty = SearchBarProperty(1)
    /**
     * Starts visible, so the filter icon shows unless the data hides it.
     */
    var filterIconProperty: FilterIconProperty = FilterIconProperty()
    var pageHeaderTitle: String? = null
    var iabVendorsTitle: String? = null
    var googleVendorsTitle: String? = null
    var generalVendorsTitle: String? = null
    var filterVendorListTitle: String? = null
}
