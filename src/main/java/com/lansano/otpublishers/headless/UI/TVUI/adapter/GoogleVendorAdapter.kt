package com.lansano.otpublishers.headless.UI.TVUI.adapter

import android.content.Context
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.uiutils.OTVendorUtils
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.VendorListTvFragment

/** The rows of the TV vendor list's Google tab: the SDK's Google vendors, by alphabet range only. */
class GoogleVendorAdapter(
    vendorUtils: OTVendorUtils,
    listFragment: VendorListTvFragment,
    sdk: OTPublishersHeadlessSDK,
    context: Context,
) : IabVendorAdapter(vendorUtils, listFragment, sdk, false, null, context) {
    override val vendorMode = "google"
}
