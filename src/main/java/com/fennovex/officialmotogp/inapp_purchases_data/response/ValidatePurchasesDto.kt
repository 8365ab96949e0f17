/*
 * Decodes a purchase validation result carrying a validity flag and a retention push flag.
 */
package com.fennovex.officialmotogp.inapp_purchases_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The second key is matched in camelCase, unlike is_valid; both default to null.
 */
@Serializable
data class ValidatePurchasesDto(
    @SerialName("is_valid") val isValid: Boolean? = null,
    @SerialName("shouldShowRetentionPush") val shouldShowRetentionPush: Boolean? = null
)
