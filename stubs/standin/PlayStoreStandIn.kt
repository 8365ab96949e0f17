// STAND-IN (tests only): the purchases that the billing stand-in (com.android.billingclient.api.BillingClient)
// reports. It starts empty (unpaid); no program code sets it, only a test's own call.
package standin

import com.android.billingclient.api.Purchase

object PlayStoreStandIn {
    private val owned = mutableListOf<Purchase>()

    @Synchronized fun purchases(): List<Purchase> = owned.toList()

    @Synchronized fun givePurchase(purchase: Purchase) { owned += purchase }

    @Synchronized fun clear() = owned.clear()
}
