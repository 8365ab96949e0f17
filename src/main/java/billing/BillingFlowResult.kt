/*
 * Bundles a billing result with its product id and optional purchases.
 */
package billing

import com.android.billingclient.api.BillingResult

data class BillingFlowResult(
    val billingResult: BillingResult,
    val purchases: List<*>?,
    val productId: String
)
