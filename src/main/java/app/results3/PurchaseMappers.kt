package app.results3

import android.text.TextUtils
import app.mapper.Mapper
import billing.AlreadyPurchased
import billing.AvailableOffer
import billing.GoogleProductDetail
import billing.Monthly
import billing.Offer
import billing.OfferType
import billing.PurchaseDuration
import billing.PurchaseResult
import billing.PurchaseValidation
import billing.SubscriptionToBePurchased
import billing.Yearly
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.fennovex.officialmotogp.inapp_purchases_data.response.AvailableOfferDto
import com.fennovex.officialmotogp.inapp_purchases_data.response.ValidatePurchasesDto
import com.fennovex.officialmotogp.inapp_purchases_domain.entity.GooglePurchaseDetail
import com.fennovex.officialmotogp.inapp_purchases_domain.entity.InAppReceipt
import com.fennovex.officialmotogp.inapp_purchases_domain.entity.PurchaseState
import java.math.RoundingMode
import purchase.PurchaseEvent
import purchase.AlreadyPurchased as PurchasedEvent
import purchase.SubscriptionToBePurchased as SubscriptionEvent
import java.text.DecimalFormat
import java.util.Currency

// The purchases' mappers. Their other form is inside DtoMapper.kt, where the shrinker merged them
// with unrelated mappers: kinds 2 (an offer), 3 (a product), 4 (a store purchase), 5 (a receipt),
// 6 (a product's offer), 7 (buying) and 8 (the server's verdict).

/** A purchase of the store as the app keeps it. */
class PurchaseDetailMapper : Mapper<Purchase, GooglePurchaseDetail>() {
    override fun map(input: Purchase): GooglePurchaseDetail = GooglePurchaseDetail(
        products = input.products,
        orderId = input.orderId.takeIf { !TextUtils.isEmpty(it) }.orEmpty(),
        packageName = input.packageName,
        token = input.purchaseToken,
        isAcknowledge = input.isAcknowledged,
        // Any state other than PURCHASED or PENDING maps to UNSPECIFIED_STATE.
        state = when (input.purchaseState) {
            Purchase.PurchaseState.PURCHASED -> PurchaseState.PURCHASED
            Purchase.PurchaseState.PENDING -> PurchaseState.PENDING
            else -> PurchaseState.UNSPECIFIED_STATE
        },
    )
}

/**
 * The receipt that the purchases server checks; null for a purchase without products. With several
 * products, only the first is put in the receipt.
 */
class InAppReceiptMapper : Mapper<GooglePurchaseDetail?, InAppReceipt?>() {
    override fun map(input: GooglePurchaseDetail?): InAppReceipt? =
        input?.products?.firstOrNull()?.let {
            InAppReceipt(orderId = input.orderId, packageName = input.packageName, productId = it, token = input.token)
        }
}

/** The purchases server's verdict; a missing answer counts as not valid. */
class PurchaseValidationMapper : Mapper<ValidatePurchasesDto, PurchaseValidation>() {
    override fun map(input: ValidatePurchasesDto): PurchaseValidation = PurchaseValidation(
        isValid = input.isValid ?: false,
        showRetentionPush = input.shouldShowRetentionPush ?: false,
    )
}

/** An offer of the purchases server; an unknown or missing type is the video pass (DtoMapper.kt's kind 2). */
class AvailableOfferMapper : Mapper<AvailableOfferDto, AvailableOffer>() {
    override fun map(input: AvailableOfferDto): AvailableOffer = AvailableOffer(
        id = input.id ?: throw IllegalArgumentException("Content missing id $input"),
        type = OfferType.entries.firstOrNull { it.key == input.type } ?: OfferType.VIDEOPASS,
    )
}

/**
 * A subscription product of the store (DtoMapper.kt's kind 3): only its first offer's first pricing
 * phase is read; a period of one year ("P1Y") is yearly, any other monthly.
 */
class ProductDetailMapper : Mapper<ProductDetails, GoogleProductDetail>() {
    override fun map(input: ProductDetails): GoogleProductDetail {
        val phase = input.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
        return GoogleProductDetail(
            id = input.productId,
            priceAmount = phase?.priceAmountMicros ?: 0L,
            priceAmountWithCurrency = phase?.formattedPrice.orEmpty(),
            currencyCode = phase?.priceCurrencyCode.orEmpty(),
            billingPeriod = if (phase?.billingPeriod.orEmpty().lowercase() == "p1y") PurchaseDuration.YEARLY else PurchaseDuration.MONTHLY,
        )
    }
}

/**
 * The offer that the paywall shows for a store product (DtoMapper.kt's kind 6); a yearly offer is the
 * best value and tells its price per month in the store's own display text: "47,88 €" gives "3,99 €".
 */
class SubscriptionPlanMapper : Mapper<GoogleProductDetail, Offer>() {
    override fun map(input: GoogleProductDetail): Offer {
        val amount = input.priceAmount / 1_000_000f
        val priceWithCurrency = input.priceAmountWithCurrency
        return when (input.billingPeriod) {
            PurchaseDuration.YEARLY -> {
                val symbol = runCatching { Currency.getInstance(input.currencyCode).symbol }.getOrDefault("")
                val priceText = priceWithCurrency.replace(" ", "").replace(symbol, "").trim()
                // A price that fails to parse becomes 0, so the monthly text then shows "0".
                val price = priceText.replace(",", ".").toFloatOrNull() ?: 0f
                val format = DecimalFormat("#.##").apply { roundingMode = RoundingMode.HALF_UP }
                val monthlyPrice = runCatching { format.format(price / 12) }.getOrNull()
                Yearly(
                    input.id,
                    yearPrice = amount,
                    monthPrice = amount / 12,
                    yearPriceWithCurrency = priceWithCurrency,
                    monthPriceWithCurrency = monthlyPrice?.let { priceWithCurrency.replace(priceText, it) },
                    bestValue = true,
                )
            }
            PurchaseDuration.MONTHLY -> Monthly(input.id, monthPrice = amount, monthPriceWithCurrency = priceWithCurrency, bestValue = false)
        }
    }
}

/** What buying a subscription leads to (DtoMapper.kt's kind 7): the purchase the store already holds, or the purchase flow. */
class PurchaseResultMapper(private val purchaseDetailMapper: PurchaseDetailMapper) : Mapper<PurchaseEvent, PurchaseResult>() {
    override fun map(input: PurchaseEvent): PurchaseResult = when (input) {
        is PurchasedEvent -> AlreadyPurchased(purchase = purchaseDetailMapper.map(input.purchase))
        is SubscriptionEvent -> SubscriptionToBePurchased(input.productId, input.billingFlowParams)
    }
}
