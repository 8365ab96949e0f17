package app.storage3

import app.notifications.domain.TaggedWrapper
import app.orientation.mode.ModeHolder
import app.orientation.mode.Result
import app.results3.DtoMapper
import app.sorting.UnexpectedResultException
import app.util2.AppUtils
import billing.BillingFailure
import billing.BillingSuccess
import com.fennovex.officialmotogp.inapp_purchases_domain.entity.GooglePurchaseDetail
import kotlinx.coroutines.coroutineScope

class PurchasesRepository(
    val fennovexPurchasesRepository: ConfigHolder,
    private val googlePurchasesRepository: GooglePurchasesDataSource,
    val dispatcher: DtoMapper
) {
    suspend fun verifyPurchase(purchase: GooglePurchaseDetail): Result<Unit> =
        when (val result = AppUtils.runSuspend { googlePurchasesRepository.service.acknowledgePurchase(purchase) }) {
            is Result.Success -> when (val billingResult = result.value) {
                is BillingFailure -> {
                    billingResult.reason.toString()
                    TaggedWrapper.broadcastUpdate()
                    Result.Failure(ModeHolder.fifthMode)
                }
                is BillingSuccess -> Result.Success(Unit)
                else -> throw UnexpectedResultException(11)
            }
            is Result.Failure -> Result.Failure(result.errorCode)
            else -> throw UnexpectedResultException(11)
        }

    suspend fun syncPurchases(token: String): Result<Unit> {
        return when (val queryResult = googlePurchasesRepository.queryPurchases()) {
            is Result.Success -> {
                // The sync job's own result is not passed on.
                coroutineScope {
                    ReceiptSyncJob(queryResult.value, this@PurchasesRepository, token, verifyOnly = false).invoke(this)
                }
                Result.Success(Unit)
            }
            is Result.Failure -> Result.Failure(queryResult.errorCode)
            else -> throw UnexpectedResultException(11)
        }
    }

    suspend fun registerPurchase(clientToken: String?, service: GooglePurchaseDetail?): Result<Unit> {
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
        return syncResult ?: Result.Failure(ModeHolder.fifthMode)
    }
}
