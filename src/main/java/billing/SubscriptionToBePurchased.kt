package billing

import app.dispatch3.y_2

/**
 * A PurchaseResult case pairing productId with billingFlowParams for that product.
 */
data class SubscriptionToBePurchased(
    val productId: String,
    val billingFlowParams: y_2
) : PurchaseResult()
