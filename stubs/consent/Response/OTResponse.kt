// Stand-in for the consent SDK's response type (see OTCallback.kt).
package com.lansano.otpublishers.headless.Public.Response

/** What startSDK reports: "OTSuccess" or "OTError", a code, a message and the data it fetched. */
class OTResponse(
    val responseType: String,
    val responseCode: Int,
    val responseMessage: String,
    val responseData: String?,
)
