/*
 * Wraps the active-subscriptions message in an outer object, under the key
 * GetActiveSubscriptionsRequestMessage, when serialized.
 */
package com.fennovex.officialmotogp.sso_data.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetActiveSubscriptionsRequestDTO(
    @SerialName("GetActiveSubscriptionsRequestMessage")
    val getActiveSubscriptionsRequestMessage: GetActiveSubscriptionsRequestMessage
)
