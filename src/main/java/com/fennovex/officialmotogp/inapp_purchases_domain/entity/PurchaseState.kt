package com.fennovex.officialmotogp.inapp_purchases_domain.entity

import kotlinx.serialization.Serializable

/**
 * State of a store purchase as the app keeps it: bought, waiting for payment, or anything else.
 */
@Serializable
enum class PurchaseState {
    PURCHASED,
    PENDING,
    UNSPECIFIED_STATE,
}
