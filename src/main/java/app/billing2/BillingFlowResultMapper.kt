/*
 * Turns a billing flow result into a BillingResult: either a success carrying the purchase mapped
 * by the injected PurchaseDetailMapper, or a failure with an error type. mapToResult first picks a
 * case from the response code and the purchase list. A second pass then rewraps that outcome and
 * runs any purchase through dtoMapper. Every failure branch, user cancel included, logs a warning
 * through reportUnexpectedState.
 */
package app.billing2

import timber.log.Timber
import app.mapper.Mapper
import app.results3.PurchaseDetailMapper
import billing.BillingErrorType
import billing.BillingFailure
import billing.BillingFlowResult
import billing.BillingResult
import billing.BillingSuccess
import com.android.billingclient.api.Purchase

class BillingFlowResultMapper(
    private val dtoMapper: PurchaseDetailMapper,
) : Mapper<BillingFlowResult, BillingResult>() {
    override fun map(result: BillingFlowResult): BillingResult = mapToResult(result)

    fun mapToResult(from: BillingFlowResult): BillingResult {
        val code = from.billingResult
        val purchases = from.purchases
        val requestedProductId = from.productId
        return when {
            // Success needs code 0 and at least one purchase. Among those purchases, the first one
            // whose products list contains the requested product id is used.
            code.responseCode == 0 && !purchases.isNullOrEmpty() -> {
                val purchase = purchases.firstOrNull { purchase ->
                    (purchase as Purchase).products.contains(requestedProductId)
                }
                // Code 0 with purchases for other products only, none matching the id, ends here
                // as a general error.
                if (purchase != null) {
                    BillingSuccess(purchase)
                } else {
                    reportUnexpectedState()
                    BillingFailure(
                        BillingErrorType.PURCHASE_GENERAL_ERROR,
                    )
                }
            }

            // This is checked only after the success case, so code 1 means cancelled whether or
            // not purchases were returned.
            code.responseCode == UserCancelled -> {
                reportUnexpectedState()
                BillingFailure(
                    BillingErrorType.BILLING_USER_CANCELLED,
                )
            }

            // Any other non-zero code with purchases present is a general error. With no purchases
            // at all, the else branch reports an empty error.
            !purchases.isNullOrEmpty() -> {
                reportUnexpectedState()
                BillingFailure(
                    BillingErrorType.PURCHASE_GENERAL_ERROR,
                )
            }

            else -> {
                reportUnexpectedState()
                BillingFailure(
                    BillingErrorType.PURCHASE_EMPTY_ERROR,
                )
            }
        }.let { result ->
            when (result) {
                is BillingSuccess -> {
                    // In this pass, data is the raw Purchase from the first branch, so the cast
                    // holds before it is mapped.
                    BillingSuccess(
                        dtoMapper.map(result.data as Purchase),
                    )
                }

                is BillingFailure -> {
                    BillingFailure(result.error)
                }
            }
        }
    }

    private companion object {
        private const val UserCancelled = 1

        @JvmStatic
        fun reportUnexpectedState() {
            Timber.tag("billingFlowResultMapper").w("unexpected billing flow result")
        }
    }
}
