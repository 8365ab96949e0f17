/*
 * Maps one offer package from JSON, exposing the sku key as id.
 */
package com.fennovex.officialmotogp.inapp_purchases_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a missing key decodes to null instead of failing.
 */
@Serializable
data class AvailableOfferDto(
    @SerialName("sku") val id: String? = null,
    @SerialName("type") val type: String? = null,
    @SerialName("date_end") val dateEnd: String? = null,
    @SerialName("package_role") val packageRole: String? = null
)
