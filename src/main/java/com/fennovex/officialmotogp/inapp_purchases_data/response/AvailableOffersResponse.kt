/*
 * Decodes the offers payload: a description, a list of feature strings and a list of offer
 * packages.
 */
package com.fennovex.officialmotogp.inapp_purchases_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent lists stay null rather than empty.
 */
@Serializable
data class AvailableOffersResponse(
    @SerialName("description") val description: String? = null,
    @SerialName("features") val features: List<String>? = null,
    @SerialName("packages") val packages: List<AvailableOfferDto>? = null
)
