/*
 * Every field is a nullable string that starts null, even order, isDefault and the purpose and
 * custom preference ids.
 */
package com.lansano.otpublishers.headless.UI.DataModels

/** An option of a custom preference. */
class PurposeOption {
    var id: String? = null
    var label: String? = null
    var order: String? = null
    var consentStatus: String? = null
    var isDefault: String? = null
    var purposeId: String? = null
    var customPreferenceId: String? = null
}
