/*
 * Serializable holder for an optional redirect URL, null when absent.
 */
package com.fennovex.officialmotogp.inapp_purchases.entity

import kotlinx.serialization.Serializable

@Serializable
data class InAppModalData(
    val redirectUrl: String? = null,
)
