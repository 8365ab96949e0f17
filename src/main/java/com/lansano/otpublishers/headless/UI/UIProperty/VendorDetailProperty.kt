package com.lansano.otpublishers.headless.UI.UIProperty

/** Spoken texts of a vendor's details on TV. */
class VendorDetailProperty {
    var accessibilityLabel: String? = null
}
