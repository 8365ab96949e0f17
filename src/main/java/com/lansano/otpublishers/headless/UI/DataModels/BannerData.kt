/*
 * Gathers the texts, display flags, optional colour values and two UI property objects that a
 * banner is built from into one immutable data class value.
 */
package com.lansano.otpublishers.headless.UI.DataModels

import androidx.room.GlobalUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.UiPropertyText

/**
 * Most colour fields, the allow-cookies text, the IAB type and the global property may be null, so
 * every reader must handle their absence.
 */
internal data class BannerData(
    val alertMoreInfoText: String,
    val alertAllowCookiesText: String?,
    val bannerShowRejectAllButton: Boolean,
    val bannerRejectAllButtonText: String,
    val bannerSettingButtonDisplayLink: Boolean,
    val bannerMPButtonColor: String?,
    val bannerMPButtonTextColor: String?,
    val textColor: String?,
    val buttonColor: String?,
    val buttonTextColor: String?,
    val backgroundColor: String?,
    val bannerLinksTextColor: String?,
    val showBannerAcceptButton: Boolean,
    val showBannerCookieSetting: Boolean,
    val bannerAdditionalDescPlacement: String,
    val isIABEnabled: Boolean,
    val iABType: String?,
    val bannerDPDTitle: String,
    val bannerDPDDescription: String,
    val otBannerUIProperty: UiPropertyText,
    val otGlobalUIProperty: GlobalUIProperty?,
    )
