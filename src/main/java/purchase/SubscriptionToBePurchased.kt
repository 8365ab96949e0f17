/*
 * Pairs a product id with its BillingFlowParams as a value-compared PurchaseEvent.
 */
package purchase

import com.android.billingclient.api.BillingFlowParams

data class SubscriptionToBePurchased(val productId:String, val billingFlowParams: BillingFlowParams) : PurchaseEvent()
