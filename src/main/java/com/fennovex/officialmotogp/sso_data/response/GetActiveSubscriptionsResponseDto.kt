/*
 * Wraps the active-subscriptions response, whose one optional field is read from the key
 * GetActiveSubscriptionsResponseMessage.
 */
package com.fennovex.officialmotogp.sso_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetActiveSubscriptionsResponseDto(
    @SerialName("GetActiveSubscriptionsResponseMessage")
    val message: GetActiveSubscriptionsResponseMessage? = null,
) {
    /**
     * Replaces the generated text so the field shows under a longer label.
     */
    override fun toString(): String {
        return "GetActiveSubscriptionsResponseDto(getActiveSubscriptionsResponseMessage=$message)"
    }
}
