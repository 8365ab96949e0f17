package app.results3

import android.text.TextUtils
import app.mapper.Mapper
import billing.PurchaseValidation
import com.android.billingclient.api.Purchase
import com.fennovex.officialmotogp.inapp_purchases_data.response.ValidatePurchasesDto
import com.fennovex.officialmotogp.inapp_purchases_domain.entity.GooglePurchaseDetail
import com.fennovex.officialmotogp.inapp_purchases_domain.entity.InAppReceipt
import com.fennovex.officialmotogp.inapp_purchases_domain.entity.PurchaseState

// The purchases' mappers. Their other form is inside DtoMapper.kt, where the shrinker merged them
// with unrelated mappers: kinds 4 (a store purchase), 5 (a receipt) and 8 (the server's verdict).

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
