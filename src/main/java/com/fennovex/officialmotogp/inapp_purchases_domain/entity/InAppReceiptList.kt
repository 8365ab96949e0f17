/*
 * Serializable wrapper for a receipt list, which is read and written under the field name in_app
 * rather than receipts.
 */
package com.fennovex.officialmotogp.inapp_purchases_domain.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InAppReceiptList(
    @SerialName("in_app")
    val receipts: List<InAppReceipt>
)
