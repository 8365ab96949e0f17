/*
 * Coordinates purchase acknowledgement and receipt sending. verifyPurchase acknowledges one
 * purchase through the billing manager. syncPurchases loads all store purchases and runs a
 * ReceiptSyncJob on them. registerPurchase runs the same job on a single purchase in verify-only
 * mode. ReceiptSyncJob calls back into verifyPurchase and reads the config holder and receipt
 * mapper from this class, which is why those fields are public.
 */
package app.storage3

import app.orientation.mode.Failure
import app.orientation.mode.ModeHolder
import app.orientation.mode.Result
import app.orientation.mode.Success
import app.results3.InAppReceiptMapper
import billing.BillingFailure
import billing.BillingSuccess
import com.fennovex.officialmotogp.inapp_purchases_domain.entity.GooglePurchaseDetail
import kotlinx.coroutines.coroutineScope
import timber.log.Timber

class PurchasesRepository(
    val fennovexPurchasesRepository: ConfigHolder,
    private val googlePurchasesRepository: GooglePurchasesDataSource,
    val dispatcher: InAppReceiptMapper
) {
    /**
     * There are two layers of result here: the outer one comes from runSuspend and the inner one
     * from the acknowledge call. A billing error is logged under the purchases tag and becomes the
     * fifthMode failure.
     */
    suspend fun verifyPurchase(purchase: GooglePurchaseDetail): Result<Unit> =
        when (val result = runSuspend { googlePurchasesRepository.service.acknowledgePurchase(purchase) }) {
            is Success -> when (val billingResult = result.value) {
                is BillingFailure -> {
                    Timber.tag("purchases").w(billingResult.error.toString())
                    Failure(ModeHolder.fifthMode)
                }
                is BillingSuccess -> Success(Unit)
            }
            is Failure -> result
        }

    suspend fun syncPurchases(token: String): Result<Unit> {
        return when (val queryResult = googlePurchasesRepository.queryPurchases()) {
            is Success -> {
                // The sync job's own result is not passed on.
                coroutineScope {
                    // With verifyOnly false, the backend's validation verdict does not matter once
                    // the receipts have been sent.
                    ReceiptSyncJob(queryResult.value, this@PurchasesRepository, token, verifyOnly = false).invoke(this)
                }
                Success(Unit)
            }
            is Failure -> queryResult
        }
    }

    suspend fun registerPurchase(clientToken: String?, service: GooglePurchaseDetail?): Result<Unit> {
        // The job runs only when both a token and a purchase are given. If either is null, the
        // method returns the fifthMode failure.
        val syncResult: Result<Unit>? = if (clientToken != null && service != null) {
            coroutineScope {
                ReceiptSyncJob(
                    listOf(service),
                    this@PurchasesRepository,
                    clientToken,
                    verifyOnly = true
                ).invoke(this)
            }
        } else {
            null
        }
        return syncResult ?: Failure(ModeHolder.fifthMode)
    }
}
