/*
 * Bundles the settings of an SDK list screen into one immutable value, covering colours, toggle
 * colours, labels and property objects.
 */
package com.lansano.otpublishers.headless.UI.DataModels

import androidx.recyclerview.widget.b_2
import com.lansano.otpublishers.headless.UI.UIProperty.DialogProperty
import com.lansano.otpublishers.headless.UI.UIProperty.PCUIProperty
import searchbar.AppContext2

/**
 * The colours and otPCUIProperty may be null, but the text, search bar and list properties are
 * always required.
 */
internal data class SDKListData(
    val showSdkDescription: Boolean,
    val backButtonColor: String?,
    val backgroundColor: String?,
    val filterOnColor: String?,
    val filterOffColor: String?,
    val dividerColor: String?,
    val toggleThumbColorOn: String?,
    val toggleThumbColorOff: String?,
    val toggleTrackColor: String?,
    val consentLabel: String,
    val summaryTitle: b_2,
    val summaryDescription: b_2,
    val searchBarProperty: AppContext2,
    val allowAllToggleTextProperty: b_2,
    val otSdkListUIProperty: PCUIProperty,
    val otPCUIProperty: DialogProperty?
)
