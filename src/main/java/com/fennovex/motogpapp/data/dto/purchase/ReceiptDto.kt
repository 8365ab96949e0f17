/*
 * Holds one purchase receipt's order, package, product and token, under camelCase JSON names.
 */
package com.fennovex.motogpapp.data.dto.purchase

import com.google.gson.annotations.SerializedName

/**
 * All properties are mutable and nullable.
 */
data class ReceiptDto(
    @SerializedName("orderId")
    var orderId: String? = null,
    @SerializedName("packageName")
    var packageName: String? = null,
    @SerializedName("productId")
    var productId: String? = null,
    @SerializedName("token")
    var token: String? = null
)
