package app.storage3

import app.orientation.mode.Failure
import app.orientation.mode.ModeHolder
import app.orientation.mode.Result
import app.orientation.mode.Success
import billing.AvailableOffer
import billing.OfferType
import billing.PurchaseValidation
import com.fennovex.officialmotogp.inapp_purchases_domain.entity.InAppReceiptList
import kotlinx.coroutines.CancellationException
import timber.log.Timber

/** Runs a call to the store or the purchases server: its answer, or a failure when the call throws. */
internal suspend fun <T> runSuspend(block: suspend () -> T): Result<T> = try {
    Success(block())
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    Timber.tag("purchases").w(e)
    Failure(ModeHolder.fifthMode)
}

/** Sends the signed-in user's receipts to the purchases server (ConfigHolder is its data source): its verdict. */
suspend fun ConfigHolder.billingSend(token: String, receipts: InAppReceiptList): PurchaseValidation =
    key.map(store.validatePurchases(token, receipts))

/** The offers of [type] that the purchases server makes (SettingsHolder is its data source). */
suspend fun SettingsHolder.dataFetch(type: OfferType): List<AvailableOffer> =
    key.mapList(store.fetchAvailableOffers(type).packages)
