/*
 * Builds the list of subscription offers for one offer type in two steps: it asks the settings
 * holder for the available offers, then asks the store for the product details of those offer ids
 * and maps them into offers. A failure at either step is returned unchanged and ends the call. If
 * no mapped offer is flagged as best value, the first offer is flagged instead.
 */
package app.storage3

import app.orientation.mode.Failure
import app.orientation.mode.Result
import app.orientation.mode.Success
import app.results3.SubscriptionPlanMapper
import billing.AvailableOffer
import billing.Offer
import billing.OfferType

class GetSubscriptionsUseCase(
    private val fennovexSubscriptionsRepository: SettingsHolder,
    private val googleSubscriptionsRepository: GoogleSubscriptionsDataSource,
    private val dispatcher: SubscriptionPlanMapper
) {
    suspend fun getSubscriptions(type: OfferType): Result<List<Offer>> {
        val serverResult: Result<List<AvailableOffer>> = runSuspend { fennovexSubscriptionsRepository.dataFetch(type) }
        when (serverResult) {
            is Failure -> return serverResult
            is Success -> {
                // Only the ids go on to the store query, so an empty list of available offers
                // still leads to a query with an empty id list.
                val offerIds = serverResult.value.map { it.id }
                val googleResult = googleSubscriptionsRepository.querySubscriptions(ArrayList(offerIds))
                when (googleResult) {
                    is Failure -> return googleResult
                    is Success -> {
                        // Without an active offer, the first one becomes the primary.
                        val subscriptions = dispatcher.mapList(googleResult.value).let { default ->
                            if (!default.any { it.bestValue }) {
                                // Example: three offers with none flagged give [best value, plain,
                                // plain]. An empty list stays empty because it has no index 0.
                                default.mapIndexed { index, it ->
                                    if (index == 0) it.withBestValue(true) else it
                                }
                            } else default
                        }
                        return Success(subscriptions)
                    }
                }
            }
        }
    }
}
