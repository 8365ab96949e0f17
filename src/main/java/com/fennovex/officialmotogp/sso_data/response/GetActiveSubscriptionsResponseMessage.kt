/*
 * Holds a decoded subscription-status reply with billing details and a list of account service
 * messages.
 */
package com.fennovex.officialmotogp.sso_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys equal the property names except for the capitalized list key, and any missing key
 * decodes as null.
 */
@Serializable
data class GetActiveSubscriptionsResponseMessage(
    val responseCode : String? = null,
    val message : String? = null,
    val status : String? = null,
    val nextBillingDateTime : Long? = null,
    val nextBillingAmount : Double? = null,
    val country : String? = null,
    @SerialName("AccountServiceMessage")
    val accountServiceMessage : List<AccountServiceMessage>? = null,
)
