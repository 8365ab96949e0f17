/*
 * Runs GoogleBillingManager under Robolectric against PlayStoreStandIn. A purchase query answers
 * an empty success until a test registers a purchase, and asking for subscription update params
 * fails at the product details step. clear resets the purchases held by PlayStoreStandIn after
 * each test, because that object keeps them between tests.
 */
package app.billing3

import billing.BillingErrorType
import billing.BillingFailure
import billing.BillingSuccess
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.PlayStoreStandIn

@RunWith(RobolectricTestRunner::class)
class GoogleBillingManagerTest {
    private val manager = GoogleBillingManager(RuntimeEnvironment.getApplication())

    @After
    fun clear() = PlayStoreStandIn.clear()

    @Test
    fun purchasesAnswerUnpaidUntilATestSetsAPurchase() = runBlocking {
        // No purchases still gives BillingSuccess with an empty list, not a failure.
        assertEquals(BillingSuccess(emptyList<Purchase>()), manager.queryPurchasesWithConnection())
        // No subscription can be bought from the store: the flow never gets its parameters.
        assertEquals(
            BillingFailure(BillingErrorType.PRODUCT_DETAIL_ERROR),
            manager.getSubscriptionUpdateParams("videopass_monthly", listOf("videopass_monthly"))
        )

        // The Purchase is built from its JSON with an empty signature. Its products come from
        // productIds.
        PlayStoreStandIn.givePurchase(Purchase("""{"productIds":["videopass_monthly"],"purchaseToken":"t1"}""", ""))
        val purchases = (manager.queryPurchasesWithConnection() as BillingSuccess).data as List<*>
        assertEquals(listOf("videopass_monthly"), (purchases.single() as Purchase).products)
    }
}
