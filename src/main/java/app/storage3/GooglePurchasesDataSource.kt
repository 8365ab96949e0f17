/*
 * Wraps the billing manager for purchases. queryPurchases maps a BillingSuccess to a Success of
 * purchase details and turns any BillingFailure into a Failure with ModeHolder.fifthMode, so the
 * billing error is not passed on. purchaseFlowResult only forwards to the flow result mapper. The
 * service field is public so that PurchasesRepository can call acknowledgePurchase on it directly.
 */
package app.storage3

import app.billing2.BillingFlowResultMapper
import app.billing3.GoogleBillingManager
import app.orientation.mode.Failure
import app.orientation.mode.ModeHolder
import app.orientation.mode.Result
import app.orientation.mode.Success
import app.results3.PurchaseDetailMapper
import billing.BillingFailure
import billing.BillingFlowResult
import billing.BillingResult
import billing.BillingSuccess
import com.android.billingclient.api.Purchase
import com.fennovex.officialmotogp.inapp_purchases_domain.entity.GooglePurchaseDetail

class GooglePurchasesDataSource(
    val service: GoogleBillingManager,
    private val mapper: PurchaseDetailMapper,
    private val billingClient: BillingFlowResultMapper,
    private val dispatcher: PurchaseDetailMapper
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun queryPurchases(): Result<List<GooglePurchaseDetail>> =
        when (val result = service.queryPurchasesWithConnection()) {
            is BillingSuccess -> Success(mapper.mapList(result.data as List<Purchase>))
            is BillingFailure -> Failure(ModeHolder.fifthMode)
        }

    /** What the store's purchase flow answered: the purchase of the product asked for, or why not. */
    fun purchaseFlowResult(result: BillingFlowResult): BillingResult = billingClient.map(result)
}
