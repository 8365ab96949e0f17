package com.lansano.otpublishers.headless.UI.DataModels

/** A universal consent purpose, its consent and its custom preferences. */
class PurposeItem {
    var id: String? = null
    var label: String? = null
    var description: String? = null
    var consentStatus: String? = null
    var selectionType: String? = null
    var version: String? = null
    var consentLifeSpan: String? = null
    var customPreferences: List<CustomPreference> = emptyList()
}
