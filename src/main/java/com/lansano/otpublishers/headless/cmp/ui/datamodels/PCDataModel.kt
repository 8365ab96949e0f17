package com.lansano.otpublishers.headless.cmp.ui.datamodels

import com.lansano.otpublishers.headless.UI.UIProperty.CategoryDetailsProperty
import com.lansano.otpublishers.headless.UI.UIProperty.DialogProperty

/**
 * The preference centre's data parsed from the stored PC data: its general settings, the UI
 * properties ([dialogProperty]) and, once a group is opened, that group's details.
 */
class PCDataModel(
    val useRtl: Boolean,
    val isIabTemplate: Boolean,
    val consentText: String?,
    val legitInterestText: String?,
    val illustrationsTitleText: String?,
    val allowAllConsentText: String?,
    val sdkLevelOptOutShow: Boolean,
    val sdkListLabel: String?,
    val buttonBorderShow: Boolean,
    val showOtLogo: Boolean,
    val dialogProperty: DialogProperty
) {
    var titleText: String? = null
    var categoryProperty: CategoryDetailsProperty? = null
    var categoryData: GroupModel? = null
}
