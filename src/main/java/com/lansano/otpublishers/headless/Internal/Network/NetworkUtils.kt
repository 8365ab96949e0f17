package com.lansano.otpublishers.headless.Internal.Network

import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams

/** What the consent SDK's requests say about it. */
object NetworkUtils {
    /** The SDK version that requests name: the API version the app started the SDK with, else [versionName]. */
    @JvmStatic
    fun getSDKVersion(versionName: String, params: OTSdkParams): String = params.apiVersion ?: versionName
}
