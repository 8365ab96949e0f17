package com.lansano.otpublishers.headless.UI.UIProperty

import labels.LabelProvider

/**
 * The UI data of a purpose group's details ([kind] 0) or of the SDK list ([kind] 1). The two share
 * the fields; some hold other types in each: the SDK list keeps colours in [linkProperty], its
 * apply button in [vendorListLink], its search bar in [labelProperty] and its filter labels in
 * [legalTextLink] (a [LogoProperty]).
 */
class CategoryDetailsProperty(@JvmField val kind: Int) {
    var backgroundColor: String? = null
    var lineBreakColor: String? = null
    var activeColor: String? = null
    var inactiveColor: String? = null
    var itemTextColor: String? = null
    var titleText: String? = null
    var headerText: String? = null
    var interactionText: String? = null
    var inactiveText: String? = null
    var sdkListText: String? = null
    var backButton: LabelProvider = LabelProvider(3)
    var titleProperty: TextProperty = TextProperty(1)
    var headerProperty: TextProperty = TextProperty(1)
    var descriptionProperty: TextProperty = TextProperty(1)
    var consentProperty: TextProperty = TextProperty(1)
    var legitInterestProperty: TextProperty = TextProperty(1)
    var labelProperty: Any? = if (kind == 1) searchbar.SearchBarProperty(1) else TextProperty(1)
    var linkProperty: Any? = if (kind == 1) null else LinkProperty(3)
    var vendorListLink: Any? = if (kind == 1) ButtonProperty() else LinkProperty(3)
    var legalTextLink: Any? = if (kind == 1) LogoProperty(2) else LinkProperty(3)
}
