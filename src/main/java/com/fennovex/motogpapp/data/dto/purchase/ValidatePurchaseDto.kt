/*
 * Holds a purchase validation result: whether the purchase is valid and whether a retention push
 * should be shown.
 */
package com.fennovex.motogpapp.data.dto.purchase

import com.google.gson.annotations.SerializedName

data class ValidatePurchaseDto(
    @SerializedName("is_valid")
    val valid: Boolean,
    @SerializedName("shouldShowRetentionPush")
    val shouldShowRetentionPush: Boolean
)
