// Stand-in part of the consent SDK (in no file, not served): the handler of its universal consent
// purposes, which keeps the choices through the SDK stand-in (pending until saveConsent).
package com.lansano.otpublishers.headless.Internal.Helper

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK

/** A universal consent purpose's consent and its custom preference options', given or withdrawn. */
class UcpHandler(private val sdk: OTPublishersHeadlessSDK) {
    /** 1 given, 0 withdrawn, -1 no such purpose. */
    fun getPurposeConsent(purposeId: String): Int = sdk.ucpStatus(purposeId, null)

    fun updatePurposeConsent(purposeId: String, consent: Boolean) = sdk.updateUcpConsent(purposeId, null, consent)

    /** The consent of [optionId], an option of [purposeId]'s custom preference [customPreferenceId]. */
    @Suppress("UNUSED_PARAMETER")
    fun getOptionConsent(optionId: String, purposeId: String, customPreferenceId: String): Int =
        sdk.ucpStatus(purposeId, optionId)

    fun updateOptionConsent(purposeId: String?, optionId: String?, consent: Boolean) {
        if (purposeId != null && optionId != null) sdk.updateUcpConsent(purposeId, optionId, consent)
    }
}
