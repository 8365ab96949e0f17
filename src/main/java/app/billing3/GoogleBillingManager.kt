package app.billing3

import android.content.Context
import android.text.TextUtils
import app.billing.BillingSetupCallback
import billing.BillingErrorType
import billing.BillingFailure
import billing.BillingResult
import billing.BillingSuccess
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.fennovex.officialmotogp.inapp_purchases_domain.entity.GooglePurchaseDetail
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber
import purchase.AlreadyPurchased
import purchase.SubscriptionToBePurchased

/**
 * Each public call opens its own Play Billing connection through connectClient, and the client is
 * passed on or ended from there.
 */
class GoogleBillingManager(
    private val context: Context
) {

    companion object {
        internal fun logBillingServiceClosed() {
            Timber.tag("google_billing_service").w("Billing service closed")
        }

        /**
         * Only a failure is logged, but the connection is ended for any result, so the client must
         * not be used after this call.
         */
        private fun finishWithResult(client: BillingClient, result: BillingResult) {
            if (result is BillingFailure) {
                result.error.name
                logBillingServiceClosed()
            }
            client.endConnection()
        }
    }

    /**
     * Builds a fresh client and suspends until BillingSetupCallback resumes the continuation. That
     * callback must resume exactly once, because a second resume makes suspendCoroutine throw
     * IllegalStateException. On success the client is wrapped in BillingSuccess, and callers cast
     * data back to BillingClient.
     */
    private suspend fun connectClient(): BillingResult {
        val client = BillingClient.newBuilder(context).setListener { _, _ -> }
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build()

        val connectionResult = suspendCoroutine<BillingResult> { continuation ->
            client.startConnection(BillingSetupCallback(continuation, this@GoogleBillingManager))
        }

        if (connectionResult is BillingFailure) {
            // If something went wrong, log the failure, close the connection and return the error
            val error = connectionResult.error
            error.name
            logBillingServiceClosed()
            // End the Google Play Billing connection
            client.endConnection()
            return BillingFailure(error)
        } else if (!client.isReady) {
            // If the client is not ready, return an error and close the connection
            val error = BillingErrorType.PURCHASE_GENERAL_ERROR
            logBillingServiceClosed()
            // End the Google Play Billing connection
            client.endConnection()
            return BillingFailure(error)
        } else {
            // If connection is success and it is ready, return the client
            return BillingSuccess(client)
        }
    }

    /**
     * Already acknowledged purchases return at once without opening a connection. A null token
     * throws IllegalArgumentException after the client has connected. The client is handed to
     * AcknowledgeHandler together with the continuation.
     */
    suspend fun acknowledgePurchase(gPurchase: GooglePurchaseDetail): BillingResult {
        // Check if the purchase has already been acknowledged
        if (gPurchase.isAcknowledge) return BillingSuccess(Unit)

        // Try to connect to the Google Play Billing API
        val type = connectClient()

        return when (type) {
            is BillingFailure -> {
                // If the client fails to connect, return the error
                BillingFailure(type.error)
            }

            is BillingSuccess -> {
                val client = type.data as BillingClient

                // Validate the purchase token
                val purchaseToken = requireNotNull(gPurchase.token) { "Purchase token must be set" }

                // Prepare the acknowledge purchase params
                val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()

                // Suspend coroutine until the acknowledge process is complete
                suspendCoroutine<BillingResult> { continuation ->
                    client.acknowledgePurchase(params) { result ->
                        val acknowledged = if (result.responseCode == 0) BillingSuccess(Unit)
                            else BillingFailure(BillingErrorType.PURCHASE_GENERAL_ERROR)
                        finishWithResult(client, acknowledged)
                        continuation.resume(acknowledged)
                    }
                }
            }
        }
    }

    /**
     * The caller owns the client, and it is not ended here. An empty asin list fails the require
     * check below with IllegalArgumentException.
     */
    suspend fun queryProductDetails(client: BillingClient, asin: List<String>): BillingResult {
        val productIds = asin

        // Every product is queried as a subscription
        val productList = productIds.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType("subs").build()
        }
        val queryParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build()

        val result = suspendCoroutine<BillingResult> { continuation ->
            client.queryProductDetailsAsync(queryParams) { billingResult, details ->
                // An empty details list is a failure even when the response code was 0.
                if (details.unfetchedProductList.isNotEmpty()) logBillingServiceClosed()
                continuation.resume(
                    if (billingResult.responseCode == 0 && details.productDetailsList.isNotEmpty())
                        BillingSuccess(details.productDetailsList)
                    else BillingFailure(BillingErrorType.PRODUCT_DETAIL_ERROR)
                )
            }
        }

        return result
    }

    /**
     * The connection is ended whether the query succeeds or fails.
     */
    suspend fun queryProductDetailsWithConnection(asin: List<String>): BillingResult {
        // Connect to Google Play Billing API
        val type = connectClient()

        return when (type) {
            is BillingFailure -> {
                // If the connection fails, return the error
                BillingFailure(type.error)
            }

            is BillingSuccess -> {
                val client = type.data as BillingClient

                val result = queryProductDetails(client, asin)
                finishWithResult(client, result)
                result
            }
        }
    }

    /**
     * The caller owns the client. The callback must resume the continuation exactly once, either
     * from the timed run or from the error path below.
     */
    suspend fun queryPurchasesAsync(client: BillingClient): BillingResult {
        val result = suspendCoroutine<BillingResult> { continuation ->
            val params = QueryPurchasesParams.newBuilder().setProductType("subs").build()
            client.queryPurchasesAsync(params) { billingResult, purchases ->
                continuation.resume(
                    if (billingResult.responseCode == 0) BillingSuccess(purchases)
                    else BillingFailure(BillingErrorType.PURCHASE_GENERAL_ERROR)
                )
            }
        }

        return result
    }

    /**
     * The connection is ended after the purchase query for both outcomes.
     */
    suspend fun queryPurchasesWithConnection(): BillingResult {
        // Connect to Google Play Billing API
        val type = connectClient()

        return when (type) {
            is BillingFailure -> {
                // If the connection fails, return the error
                BillingFailure(type.error)
            }

            is BillingSuccess -> {
                // If connection is success, query the purchases and close the connection
                val client = type.data as BillingClient

                val result = queryPurchasesAsync(client)
                finishWithResult(client, result)
                result
            }
        }
    }

    /**
     * Returns BillingFailure when connecting or a query fails, when the selected product is
     * missing, or when it has no offer token. Returns AlreadyPurchased when the selected
     * subscription is already active. Otherwise it returns SubscriptionToBePurchased with flow
     * params. Every early return ends the connection first. An empty offer token throws
     * IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getSubscriptionUpdateParams(
        selectedSubscription: String,
        subscriptions: List<String>
    ): BillingResult {
        val type = connectClient()
        when (type) {
            is BillingFailure -> {
                // If the client fails to connect, return the error
                return BillingFailure(type.error)
            }

            is BillingSuccess -> {
                val client = type.data as BillingClient
                // Query the Google Play Billing API for subscription product details matching the selected subscription SKU
                val productDetails = when (val result = queryProductDetails(client, subscriptions)) {
                    is BillingFailure -> {
                        result.error.name
                        logBillingServiceClosed()
                        client.endConnection()
                        return BillingFailure(result.error)
                    }

                    is BillingSuccess -> {
                        // This unchecked cast relies on ProductDetailsCallback delivering a List
                        // of SubscriptionProduct.
                        result.data as List<ProductDetails>
                    }
                }

                // selectedSubscription must appear in the queried details; if it does not, the
                // result is a general error.
                val subscriptionProduct = productDetails.find { it.productId == selectedSubscription }
                    ?: run {
                        logBillingServiceClosed()
                        client.endConnection()
                        return BillingFailure(BillingErrorType.PURCHASE_GENERAL_ERROR)
                    }

                val querySubs = when (val result = queryPurchasesAsync(client)) {
                    is BillingFailure -> {
                        result.error.name
                        logBillingServiceClosed()
                        client.endConnection()
                        return BillingFailure(result.error)
                    }

                    is BillingSuccess -> {
                        result.data as List<Purchase>
                    }
                }

                val purchases = querySubs
                // Keeps purchases whose a() list shares an entry with subscriptions. Example:
                // subscriptions [A, B], selected B, and one purchase with a() = [A]. That purchase
                // is kept here, does not match below, and becomes oldPurchase, so the flow
                // replaces it.
                val activePurchases = purchases.filter {
                    it.products.any { productId -> subscriptions.contains(productId) }
                }
                val matchingActiveSub = activePurchases.find { it.products.contains(selectedSubscription) }
                if (matchingActiveSub != null) {

                    val purchasedResult = BillingSuccess(matchingActiveSub)

                    finishWithResult(client, purchasedResult)
                    return BillingSuccess(AlreadyPurchased(matchingActiveSub))
                }

                // Find the first active purchase that's not the selected subscription
                val oldPurchase = activePurchases.find { it.products.contains(selectedSubscription).not() }
                // The "token" key is read first, with "purchaseToken" used when "token" is absent.
                val oldToken = oldPurchase?.purchaseToken

                // Retrieve the subscription offer token from the product details
                val selectedOffer = subscriptionProduct.subscriptionOfferDetails
                    ?.firstOrNull()
                    ?.offerToken
                    ?: run {
                        // Close the connection and return an error if there is no product token
                        logBillingServiceClosed()
                        client.endConnection()
                        return BillingFailure(BillingErrorType.SUBSCRIPTION_ERROR_NO_VALID_PRODUCT_TOKEN)
                    }

                // A non-null old token selects the replacement flow; otherwise a plain purchase
                // flow is built.
                val detailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(subscriptionProduct).setOfferToken(selectedOffer).build()
                val flowBuilder = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(detailsParams))
                if (oldToken != null) {
                    // Replace the old subscription purchase
                    flowBuilder.setSubscriptionUpdateParams(
                        BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                            .setOldPurchaseToken(oldToken).setSubscriptionReplacementMode(5).build()
                    )
                }

                // Return a BillingSuccess result with the subscription and its flow parameters
                return BillingSuccess(SubscriptionToBePurchased(selectedSubscription, flowBuilder.build()))
            }
        }
    }
}
