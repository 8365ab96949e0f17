package app.billing3

import android.content.Context
import android.text.TextUtils
import app.acknowledge.AcknowledgeParamsBuilder
import app.billing.BillingSetupCallback
import app.billingflow.AcknowledgeHandler
import app.billingflow.FlowParamsBuilder
import app.billingflow.ProductDetailsParamsBuilder
import app.crash.CrashlyticsManager
import app.listeners.PurchaseUpdatedListener
import app.logging.FirebaseLoggerHelper
import app.pending.BillingConfig
import app.playbilling.BillingClient
import app.playbilling.BillingClientBuilder
import app.playbilling.ClientRunnable
import app.playbilling.ProductDetailsParams
import app.playbilling.QueryProduct
import app.playbilling.SubscriptionProduct
import app.playbilling.SubscriptionUpdate
import app.playbilling.SubscriptionUpdateInfo
import app.productcallback.ProductDetailsCallback
import app.products.ProductBuilder
import app.purchasecallback.QueryPurchasesCallback
import app.querybuilder.QueryParamsBuilder
import app.queryparams.QueryProductsParams
import app.timeout.Job
import billing.BillingErrorType
import billing.BillingFailure
import billing.BillingResult
import billing.BillingSuccess
import com.android.billingclient.api.Purchase
import com.fennovex.officialmotogp.inapp_purchases_domain.entity.GooglePurchaseDetail
import com.google.android.gms.internal.play_billing.zzbg
import com.google.android.gms.internal.play_billing.zzbt
import com.google.android.gms.internal.play_billing.zzie
import kotlin.coroutines.suspendCoroutine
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
        private fun logBillingServiceClosed() {
            FirebaseLoggerHelper.instance.trackEvent("google_billing_service")
            CrashlyticsManager.logException()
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
        val builder = BillingClientBuilder(context)
        builder.listener = PurchaseUpdatedListener(6)
        builder.pendingPurchases = BillingConfig()
        builder.pendingPurchasesEnabled = true
        val client = builder.build()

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
        } else if (!client.readyOverride && !client.isReady) {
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
                val params = AcknowledgeParamsBuilder()
                params.purchaseToken = purchaseToken

                // Suspend coroutine until the acknowledge process is complete
                suspendCoroutine<BillingResult> { continuation ->
                    client.acknowledgePurchase(
                        params,
                        AcknowledgeHandler(gPurchase, continuation, this@GoogleBillingManager, client)
                    )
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

        val params = QueryParamsBuilder(19, false)

        val productList = ArrayList<QueryProduct>()
        for (productId in productIds) {
            val productBuilder = ProductBuilder()
            productBuilder.productId = productId
            if (productBuilder.productId == null) {
                throw IllegalArgumentException("Product id must be provided.")
            }
            productList.add(QueryProduct(productBuilder))
        }
        require(productList.isNotEmpty()) { "Product list cannot be empty." }
        val productTypes: HashSet<String> = HashSet()
        // productTypes only ever holds "subs", so the single-type check always passes once the
        // list is non-empty.
        for (product in productList) {
            // Every product is queried as a subscription
            productTypes.add("subs")
        }
        require(productTypes.size <= 1) { "All products should be of the same product type." }

        params.productList = zzbt.zzj(productList)
        if (params.productList == null) {
            throw IllegalArgumentException("Product list must be set to a non empty list.")
        }
        val queryParams = QueryProductsParams(params)

        val result = suspendCoroutine<BillingResult> { continuation ->
            client.queryProductDetailsAsync(queryParams, ProductDetailsCallback(continuation, this@GoogleBillingManager))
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
            // Create a Google Play Billing query purchases callback
            val callback = QueryPurchasesCallback(continuation, this@GoogleBillingManager)

            // Create a Google Play Billing ClientRunnable
            val clientRunnable = ClientRunnable(client, callback)

            // Second runnable handed to the timed execution
            val loggerRunnable = Job(9, client, callback)

            // Run the Google Play Billing query purchases operation with a 30 second timeout
            val executionSuccess = BillingClient.runWithTimeout(
                clientRunnable,
                30000L,
                loggerRunnable,
                client.executor,
                client.handler
            )

            // If the operation could not be started, report an error and return an error response
            if (executionSuccess == null) {
                // A null result means the run never started. The callback is then invoked
                // directly, so the suspended caller still resumes.
                val errorResponse = client.createResult()
                client.reportError(9, zzie.MISSING_RESULT_FROM_EXECUTE_ASYNC, errorResponse)
                callback.onResult(errorResponse, zzbt.zzk())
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
                        result.data as List<SubscriptionProduct>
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
                    it.a().any { productId -> subscriptions.contains(productId) }
                }
                val matchingActiveSub = activePurchases.find { it.a().contains(selectedSubscription) }
                if (matchingActiveSub != null) {

                    val purchasedResult = BillingSuccess(matchingActiveSub)

                    finishWithResult(client, purchasedResult)
                    return BillingSuccess(AlreadyPurchased(matchingActiveSub))
                }

                // Find the first active purchase that's not the selected subscription
                val oldPurchase = activePurchases.find { it.a().contains(selectedSubscription).not() }
                // The "token" key is read first, with "purchaseToken" used when "token" is absent.
                val oldToken = oldPurchase?.let {
                    val json = it.c
                    json.optString("token", json.optString("purchaseToken"))
                }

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
                val flowBuilder = if (oldToken != null) {
                    // Build the flow parameters for the subscription upgrade flow
                    val newBillingBuilder = FlowParamsBuilder(9, false)
                    // This default update info is overwritten at the end of this branch.
                    newBillingBuilder.subscriptionUpdate = SubscriptionUpdateInfo().apply {
                        replaceProrationMode = 0
                        isDefault = true
                    }

                    // Set the product details of the subscription to upgrade to
                    val detailsParamsBuilder = ProductDetailsParamsBuilder()
                    detailsParamsBuilder.productDetails = subscriptionProduct
                    // Any one-time offer token set here is always replaced by selectedOffer,
                    // because the line after the empty check assigns it unconditionally.
                    if (subscriptionProduct.oneTimeOffer != null) {
                        val oneTimeOfferToken = subscriptionProduct.oneTimeOffer.offerToken
                        if (oneTimeOfferToken != null) {
                            detailsParamsBuilder.offerToken = oneTimeOfferToken
                        }
                    }
                    if (TextUtils.isEmpty(selectedOffer)) {
                        throw IllegalArgumentException("offerToken can not be empty")
                    }
                    detailsParamsBuilder.offerToken = selectedOffer
                    zzbg.zzc(
                        detailsParamsBuilder.productDetails,
                        "ProductDetails is required for constructing ProductDetailsParams."
                    )
                    newBillingBuilder.productDetailsParamsList =
                        ArrayList(listOf(ProductDetailsParams(detailsParamsBuilder)))

                    // Set the subscription update parameters
                    var hasOldPurchase = true
                    // TextUtils.isEmpty(null) is true, so hasOldPurchase becomes false only when
                    // oldToken is an empty string.
                    if (TextUtils.isEmpty(oldToken) && TextUtils.isEmpty(null)) {
                        hasOldPurchase = false
                    }
                    // This is always true, so the "not both" check never throws. The next check
                    // throws only when oldToken is empty.
                    val noExternalTransactionId = TextUtils.isEmpty(null)
                    if (hasOldPurchase && !noExternalTransactionId) {
                        throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                    }
                    if (!hasOldPurchase && noExternalTransactionId) {
                        throw IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.")
                    }
                    val updateBuilder = SubscriptionUpdate()
                    // Replace the old subscription purchase
                    updateBuilder.purchaseToken = oldToken
                    updateBuilder.replaceProrationMode = 5
                    // The update info is rebuilt from the old token and mode 5, replacing the
                    // default set above.
                    newBillingBuilder.subscriptionUpdate = SubscriptionUpdateInfo().apply {
                        purchaseToken = updateBuilder.purchaseToken
                        replaceProrationMode = updateBuilder.replaceProrationMode
                    }
                    newBillingBuilder
                } else {
                    // Build the flow parameters for the subscription purchase flow
                    val newBillingBuilder = FlowParamsBuilder(9, false)
                    // A plain purchase keeps the default update info and carries no old token.
                    newBillingBuilder.subscriptionUpdate = SubscriptionUpdateInfo().apply {
                        replaceProrationMode = 0
                        isDefault = true
                    }

                    // Set the product details of the subscription purchase
                    val detailsParamsBuilder = ProductDetailsParamsBuilder()
                    detailsParamsBuilder.productDetails = subscriptionProduct
                    if (subscriptionProduct.oneTimeOffer != null) {
                        val oneTimeOfferToken = subscriptionProduct.oneTimeOffer.offerToken
                        if (oneTimeOfferToken != null) {
                            detailsParamsBuilder.offerToken = oneTimeOfferToken
                        }
                    }
                    if (TextUtils.isEmpty(selectedOffer)) {
                        throw IllegalArgumentException("offerToken can not be empty")
                    }
                    detailsParamsBuilder.offerToken = selectedOffer
                    zzbg.zzc(
                        detailsParamsBuilder.productDetails,
                        "ProductDetails is required for constructing ProductDetailsParams."
                    )
                    newBillingBuilder.productDetailsParamsList =
                        ArrayList(listOf(ProductDetailsParams(detailsParamsBuilder)))
                    newBillingBuilder
                }

                // Return a BillingSuccess result with the subscription and its flow parameters
                return BillingSuccess(SubscriptionToBePurchased(selectedSubscription, flowBuilder.build()))
            }
        }
    }
}
