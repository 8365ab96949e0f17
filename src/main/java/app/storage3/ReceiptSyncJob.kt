/*
 * Runs one receipt sync. It acknowledges every not yet acknowledged purchase in parallel in the
 * caller's scope. If all of them succeed, it maps all the given purchases into a receipt list and
 * sends that list with the token through the repository's config holder. verifyOnly decides
 * whether the backend's validation verdict counts toward the result.
 */
package app.storage3

import app.orientation.mode.Failure
import app.orientation.mode.ModeHolder
import app.orientation.mode.Result
import app.orientation.mode.Success
import com.fennovex.officialmotogp.inapp_purchases_domain.entity.GooglePurchaseDetail
import com.fennovex.officialmotogp.inapp_purchases_domain.entity.InAppReceiptList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import timber.log.Timber

class ReceiptSyncJob(
    private val purchases: List<GooglePurchaseDetail>,
    private val repository: PurchasesRepository,
    private val token: String,
    private val verifyOnly: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<Unit> {
        // Purchases that are already acknowledged skip this step but are still included in the
        // receipt list sent below.
        val unfinished = purchases.filterNot { it.isAcknowledge }
        val deferredResults = unfinished.map { purchase ->
            scope.async { repository.verifyPurchase(purchase) }
        }
        val results: List<Result<Unit>> = try {
            // An exception from any acknowledgement is caught here, logged, and turned into the
            // fifthMode failure.
            deferredResults.awaitAll()
        } catch (e: Exception) {
            Timber.tag("purchases").w(e)
            return Failure(ModeHolder.fifthMode)
        }
        // The first failure wins. For example, results of [Success, Failure, Success] return that
        // Failure, and no receipts are sent.
        val failed = results.firstOrNull { it is Failure }
        if (failed != null) {
            return failed
        }
        // Purchases that the mapper turns into null are left out of the receipt list.
        val purchaseList = InAppReceiptList(
            repository.dispatcher.mapList(purchases).filterNotNull()
        )
        return when (val verifyResult = runSuspend { repository.fennovexPurchasesRepository.billingSend(token, purchaseList) }) {
            is Success -> {
                val validation = verifyResult.value
                // With verifyOnly false, any successful send counts as success. With verifyOnly
                // true, validation.isValid must also be true.
                if (!verifyOnly) Success(Unit)
                else if (validation.isValid) Success(Unit)
                else Failure(ModeHolder.fifthMode)
            }
            is Failure -> verifyResult
        }
    }
}
