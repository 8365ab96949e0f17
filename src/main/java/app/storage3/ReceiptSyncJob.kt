package app.storage3

import app.collections.CollectionUtils
import app.notifications.domain.TaggedWrapper
import app.orientation.mode.ModeHolder
import app.orientation.mode.Result
import app.sorting.UnexpectedResultException
import app.util2.AppUtils
import app.util2.CoroutineUtils
import com.fennovex.officialmotogp.inapp_purchases_domain.entity.GooglePurchaseDetail
import com.fennovex.officialmotogp.inapp_purchases_domain.entity.InAppReceiptList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class ReceiptSyncJob(
    private val purchases: List<GooglePurchaseDetail>,
    private val repository: PurchasesRepository,
    private val token: String,
    private val verifyOnly: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<Unit> {
        val unfinished = purchases.filterNot { it.isAcknowledge }
        val deferredResults = unfinished.map { purchase ->
            scope.async { repository.verifyPurchase(purchase) }
        }
        val results: List<Result<Unit>> = try {
            deferredResults.awaitAll()
        } catch (e: Exception) {
            TaggedWrapper.resetAll()
            return Result.Failure(ModeHolder.fifthMode)
        }
        val failed = results.firstOrNull { CoroutineUtils.isFailure(it) }
        if (failed != null) {
            return Result.Failure((failed as Result.Failure).errorCode)
        }
        val purchaseList = InAppReceiptList(
            CollectionUtils.toArrayList(repository.dispatcher.mapList(purchases))
        )
        return when (val verifyResult = AppUtils.runSuspend { repository.fennovexPurchasesRepository.billingSend(token, purchaseList) }) {
            is Result.Success -> {
                val validation = verifyResult.value
                if (!verifyOnly) Result.Success(Unit)
                else if (validation.isValid) Result.Success(Unit)
                else Result.Failure(ModeHolder.fifthMode)
            }
            is Result.Failure -> Result.Failure(verifyResult.errorCode)
            else -> throw UnexpectedResultException(11)
        }
    }
}
