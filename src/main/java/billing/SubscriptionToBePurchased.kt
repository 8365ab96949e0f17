/*
 * A purchase result holding a product id and its billing flow parameters.
 */
package billing

import com.android.billingclient.api.BillingFlowParams

data class SubscriptionToBePurchased(
    val productId: String,
    val billingFlowParams: BillingFlowParams
) : PurchaseResult()
