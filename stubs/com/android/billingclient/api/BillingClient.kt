// STAND-IN for Google Play Billing (com.android.billingclient:billing), which no registry serves: the members the
// app calls, under their real names. It is a store that sells nothing: it connects, lists no products, holds no
// purchases, and a purchase flow never completes (BILLING_UNAVAILABLE). Only a test's own call
// (standin.PlayStoreStandIn.givePurchase) puts a purchase in it.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import org.json.JSONObject
import standin.PlayStoreStandIn

class BillingResult internal constructor(val responseCode: Int, val debugMessage: String = "") {
    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val BILLING_UNAVAILABLE = 3
        const val DEVELOPER_ERROR = 5
        const val ITEM_NOT_OWNED = 8
    }
}

fun interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected() {}
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(billingResult: BillingResult, result: QueryProductDetailsResult)
}

class QueryProductDetailsResult internal constructor(
    val productDetailsList: List<ProductDetails>,
    val unfetchedProductList: List<String>
)

/** A purchase as the store reports it: its JSON (productId or productIds, purchaseToken, acknowledged, purchaseState). */
class Purchase(val originalJson: String, val signature: String) {
    private val json = JSONObject(originalJson)
    val products: List<String>
        get() = json.optJSONArray("productIds")?.let { a -> List(a.length()) { a.getString(it) } }
            ?: listOfNotNull(json.optString("productId").takeIf { it.isNotEmpty() })
    val purchaseToken: String get() = json.optString("token", json.optString("purchaseToken"))
    val orderId: String? get() = json.optString("orderId").takeIf { it.isNotEmpty() }
    val packageName: String get() = json.optString("packageName")
    val isAcknowledged: Boolean get() = json.optBoolean("acknowledged", false)
    /** The JSON's purchaseState: 4 is a purchase waiting for payment, anything else a bought one. */
    val purchaseState: Int get() = if (json.optInt("purchaseState", 0) == 4) PurchaseState.PENDING else PurchaseState.PURCHASED

    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}

class ProductDetails internal constructor(val productId: String) {
    /**
     * Always null in this stub, unlike Play Billing, which fills the offers from the product's
     * details. No product details are ever listed here anyway.
     */
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>? = null
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails? = null

    class SubscriptionOfferDetails internal constructor(val offerToken: String, val pricingPhases: PricingPhases = PricingPhases(emptyList()))

    class PricingPhases internal constructor(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase internal constructor(
        val priceAmountMicros: Long,
        val formattedPrice: String,
        val priceCurrencyCode: String,
        val billingPeriod: String,
    )
    class OneTimePurchaseOfferDetails internal constructor(val offerToken: String?)
}

class PendingPurchasesParams private constructor() {
    class Builder internal constructor() {
        fun enableOneTimeProducts(): Builder = this
        fun build() = PendingPurchasesParams()
    }
    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var token: String? = null
        fun setPurchaseToken(purchaseToken: String): Builder = apply { token = purchaseToken }
        fun build() = AcknowledgePurchaseParams(requireNotNull(token) { "Purchase token must be set" })
    }
    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class QueryPurchasesParams private constructor(val productType: String) {
    class Builder internal constructor() {
        private var type: String? = null
        fun setProductType(productType: String): Builder = apply { type = productType }
        fun build() = QueryPurchasesParams(requireNotNull(type) { "Product type must be set" })
    }
    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class QueryProductDetailsParams private constructor(val productList: List<Product>) {
    class Product private constructor(val productId: String, val productType: String) {
        class Builder internal constructor() {
            private var id: String? = null
            private var type: String? = null
            fun setProductId(productId: String): Builder = apply { id = productId }
            fun setProductType(productType: String): Builder = apply { type = productType }
            fun build() = Product(
                requireNotNull(id) { "Product id must be provided." },
                requireNotNull(type) { "Product type must be provided." }
            )
        }
        companion object {
            @JvmStatic fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var products: List<Product> = emptyList()
        fun setProductList(productList: List<Product>): Builder = apply { products = productList }
        fun build(): QueryProductDetailsParams {
            require(products.isNotEmpty()) { "Product list cannot be empty." }
            require(products.map { it.productType }.toSet().size <= 1) { "All products should be of the same product type." }
            return QueryProductDetailsParams(products)
        }
    }
    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(
    val productDetailsParamsList: List<ProductDetailsParams>,
    val subscriptionUpdateParams: SubscriptionUpdateParams?
) {
    class ProductDetailsParams private constructor(val productDetails: ProductDetails, val offerToken: String?) {
        class Builder internal constructor() {
            private var details: ProductDetails? = null
            private var token: String? = null
            fun setProductDetails(productDetails: ProductDetails): Builder = apply { details = productDetails }
            fun setOfferToken(offerToken: String): Builder = apply {
                require(offerToken.isNotEmpty()) { "offerToken can not be empty" }
                token = offerToken
            }
            fun build() = ProductDetailsParams(
                requireNotNull(details) { "ProductDetails is required for constructing ProductDetailsParams." }, token
            )
        }
        companion object {
            @JvmStatic fun newBuilder() = Builder()
        }
    }

    class SubscriptionUpdateParams private constructor(val oldPurchaseToken: String, val subscriptionReplacementMode: Int) {
        class Builder internal constructor() {
            private var token: String? = null
            private var mode = 0
            fun setOldPurchaseToken(purchaseToken: String): Builder = apply { token = purchaseToken }
            fun setSubscriptionReplacementMode(subscriptionReplacementMode: Int): Builder = apply { mode = subscriptionReplacementMode }
            fun build(): SubscriptionUpdateParams {
                require(!token.isNullOrEmpty()) { "Old SKU purchase information(token/id) or original external transaction id must be provided." }
                return SubscriptionUpdateParams(token!!, mode)
            }
        }
        companion object {
            @JvmStatic fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var list: List<ProductDetailsParams> = emptyList()
        private var update: SubscriptionUpdateParams? = null
        fun setProductDetailsParamsList(productDetailsParamsList: List<ProductDetailsParams>): Builder =
            apply { list = productDetailsParamsList }
        fun setSubscriptionUpdateParams(subscriptionUpdateParams: SubscriptionUpdateParams): Builder =
            apply { update = subscriptionUpdateParams }
        /**
         * Builds even from an empty product list, unlike Play Billing, which throws when no
         * product details are given.
         */
        fun build() = BillingFlowParams(list, update)
    }
    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {
    var isReady: Boolean = false
        private set

    class Builder internal constructor(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }
        fun enablePendingPurchases(params: PendingPurchasesParams): Builder = this
        fun enableAutoServiceReconnection(): Builder = this
        /**
         * Builds with no checks, unlike Play Billing, which throws when no purchases listener is
         * set or pending purchases were not enabled. The params given to enablePendingPurchases
         * are ignored.
         */
        fun build() = BillingClient(listener)
    }

    /**
     * Reports OK at once, inside this call on the calling thread, where Play Billing connects to
     * the store service and answers later on the main thread.
     */
    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        listener.onBillingSetupFinished(BillingResult(BillingResult.BillingResponseCode.OK))
    }

    fun endConnection() {
        isReady = false
    }

    /**
     * The product type in params is ignored: every purchase that PlayStoreStandIn holds comes
     * back, where Play Billing returns only those of the asked type.
     */
    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        listener.onQueryPurchasesResponse(BillingResult(BillingResult.BillingResponseCode.OK), PlayStoreStandIn.purchases())
    }

    /** The store lists no products: every asked id comes back unfetched. */
    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        listener.onProductDetailsResponse(
            BillingResult(BillingResult.BillingResponseCode.OK),
            QueryProductDetailsResult(emptyList(), params.productList.map { it.productId })
        )
    }

    /**
     * Only checks that the token is owned and marks nothing, so isAcknowledged still reads the
     * purchase's own JSON afterwards, unlike Play Billing, which records the acknowledgement.
     */
    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val owned = PlayStoreStandIn.purchases().any { it.purchaseToken == params.purchaseToken }
        listener.onAcknowledgePurchaseResponse(
            BillingResult(if (owned) BillingResult.BillingResponseCode.OK else BillingResult.BillingResponseCode.ITEM_NOT_OWNED)
        )
    }

    /** No purchase flow completes here: the store is unavailable, and the listener hears so with no purchases. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val result = BillingResult(BillingResult.BillingResponseCode.BILLING_UNAVAILABLE, "stand-in store sells nothing")
        listener?.onPurchasesUpdated(result, null)
        return result
    }

    companion object {
        @JvmStatic fun newBuilder(context: Context) = Builder(context)
    }
}
