/*
 * Queries product details for the given product ids through the billing manager and maps them into
 * GoogleProductDetail values. Any BillingFailure becomes a Failure with ModeHolder.fifthMode, so
 * callers such as GetSubscriptionsUseCase never see the billing error itself.
 */
package app.storage3

import app.billing3.GoogleBillingManager
import app.orientation.mode.Failure
import app.orientation.mode.ModeHolder
import app.orientation.mode.Result
import app.orientation.mode.Success
import app.results3.ProductDetailMapper
import billing.BillingFailure
import billing.BillingSuccess
import billing.GoogleProductDetail
import com.android.billingclient.api.ProductDetails

class GoogleSubscriptionsDataSource(
    private val service: GoogleBillingManager,
    private val dispatcher: ProductDetailMapper
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun querySubscriptions(subscriptionList: ArrayList<String>): Result<List<GoogleProductDetail>> =
        when (val result = service.queryProductDetailsWithConnection(subscriptionList)) {
            is BillingSuccess -> Success(dispatcher.mapList(result.data as List<ProductDetails>))
            is BillingFailure -> Failure(ModeHolder.fifthMode)
        }
}
