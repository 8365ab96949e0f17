package app.storage3

import app.billing3.GoogleBillingManager
import app.orientation.mode.Result
import app.results.ResultMapping
import app.results3.DtoMapper
import app.util2.AppUtils
import billing.Offer

class GoogleSubscriptionsDataSource(
    private val service: GoogleBillingManager,
    private val dispatcher: DtoMapper
) {
    suspend fun querySubscriptions(subscriptionList: ArrayList<String>): Result<List<Offer>> =
        ResultMapping.toDomainResult(AppUtils.runSuspend { service.querySubscriptions(subscriptionList) })
}
