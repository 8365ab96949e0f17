/*
 * Serializable receipt naming a single product, with its order ID, package name and token.
 */
package com.fennovex.officialmotogp.inapp_purchases_domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class InAppReceipt(
    val orderId: String,
    val packageName: String,
    val productId: String,
    val token: String,
)
