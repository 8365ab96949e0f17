package billing

import ec.h_2

/**
 * purchases is nullable and holds untyped elements, so callers must check both.
 */
data class BillingFlowResult(
    val billingResult: h_2,
    val purchases: List<*>?,
    val productId: String
)
