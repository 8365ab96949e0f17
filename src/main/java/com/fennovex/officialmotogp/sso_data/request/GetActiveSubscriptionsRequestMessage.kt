package com.fennovex.officialmotogp.sso_data.request

import kotlinx.serialization.Serializable

@Serializable
data class GetActiveSubscriptionsRequestMessage(
    val channelPartnerID: String,
    val apiKey: String,
    val spAccountID: String
) {
    // Uses the app's fixed partner id and api key
    constructor(spAccountID: String) : this("YOUR_CHANNEL_PARTNER_ID", "YOUR_API_KEY", spAccountID)
}
