/*
 * Serializable record of one purchase: its product IDs, order ID, package name, token,
 * acknowledgement flag and PurchaseState.
 */
package com.fennovex.officialmotogp.inapp_purchases_domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class GooglePurchaseDetail(
    val products: List<String>,
    val orderId: String,
    val packageName: String,
    val token: String,
    val isAcknowledge: Boolean,
    val state: PurchaseState
)
