package app.storage3

import app.orientation.mode.Result
import app.results3.DtoMapper
import app.sorting.UnexpectedResultException
import app.util2.AppUtils
import billing.AvailableOffer
import billing.Offer
import billing.OfferType

class GetSubscriptionsUseCase(
    private val fennovexSubscriptionsRepository: SettingsHolder,
    private val googleSubscriptionsRepository: GoogleSubscriptionsDataSource,
    private val dispatcher: DtoMapper
) {
    suspend fun getSubscriptions(type: OfferType): Result<List<Offer>> {
        val serverResult: Result<List<AvailableOffer>> = AppUtils.runSuspend { fennovexSubscriptionsRepository.dataFetch(type) }
        when (serverResult) {
            is Result.Failure -> return Result.Failure(serverResult.errorCode)
            is Result.Success -> {
                val offerIds = serverResult.value.map { it.offerId }
                val googleResult = googleSubscriptionsRepository.querySubscriptions(ArrayList(offerIds))
                when (googleResult) {
                    is Result.Failure -> return Result.Failure(googleResult.errorCode)
                    is Result.Success -> {
                        // Without an active offer, the first one becomes the primary.
                        val subscriptions = dispatcher.mapList(googleResult.value).let { default ->
                            if (!default.any { it.isActive() }) {
                                default.mapIndexed { index, it ->
                                    if (index == 0) it.copyWithPrimary(isPrimary = true) else it
                                }
                            } else default
                        }
                        return Result.Success(subscriptions)
                    }
                    else -> throw UnexpectedResultException(11)
                }
            }
            else -> throw UnexpectedResultException(11)
        }
    }
}
