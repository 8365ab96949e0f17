/*
 * Wraps a billing-library Purchase as one kind of PurchaseEvent, compared by value.
 */
package purchase

import com.android.billingclient.api.Purchase

data class AlreadyPurchased (
    val purchase: Purchase
): PurchaseEvent()
