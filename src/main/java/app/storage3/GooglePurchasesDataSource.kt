package app.storage3

import app.billing2.BillingFlowResultMapper
import app.billing3.GoogleBillingManager
import app.orientation.mode.Result
import app.results.ResultMapping
import app.results3.DtoMapper
import app.util2.AppUtils
import com.fennovex.officialmotogp.inapp_purchases_domain.entity.GooglePurchaseDetail

class GooglePurchasesDataSource(
    val service: GoogleBillingManager,
    private val mapper: DtoMapper,
    private val billingClient: BillingFlowResultMapper,
    private val dispatcher: DtoMapper
) {
    suspend fun queryPurchases(): Result<List<GooglePurchaseDetail>> =
        ResultMapping.toDomainResult(AppUtils.runSuspend { service.queryPurchases() })
}
