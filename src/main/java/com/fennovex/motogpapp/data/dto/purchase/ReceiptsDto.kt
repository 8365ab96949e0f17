/*
 * Wraps the list of receipts read from the "in_app" JSON array.
 */
package com.fennovex.motogpapp.data.dto.purchase

import com.google.gson.annotations.SerializedName

data class ReceiptsDto(
    @SerializedName("in_app")
    val receiptDtoList: List<ReceiptDto>
)
