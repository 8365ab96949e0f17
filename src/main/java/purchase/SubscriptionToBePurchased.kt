package purchase

import billing.BillingFlowConfig

/**
 * Purchase event pairing a subscription product id with its billing flow config.
 */
data class SubscriptionToBePurchased(val productId:String, val billingFlowParams: BillingFlowConfig) : PurchaseEvent()
