package com.lansano.otpublishers.headless.cmp.api

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK

/** Fetches the consent data of the domain that the SDK was started for, again. */
class CmpApiClient(private val context: Context) {
    @Suppress("UNUSED_PARAMETER")
    fun fetchConsent(context: Context, owner: LifecycleOwner, callback: OTCallback) {
        OTPublishersHeadlessSDK(this.context).refreshConsentData(callback)
    }
}
