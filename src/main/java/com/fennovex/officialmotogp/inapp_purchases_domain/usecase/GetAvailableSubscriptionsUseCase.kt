package com.fennovex.officialmotogp.inapp_purchases_domain.usecase

import app.orientation.mode.Failure
import app.orientation.mode.Success
import app.storage3.GetSubscriptionsUseCase
import billing.Offer
import billing.OfferType
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.Result
import com.fennovex.officialmotogp.inapp_purchases_domain.entity.PassType

/**
 * The offers of a pass: those that the purchases server makes, as the store prices them (the graph's
 * StreamUseCase around app.storage3.GetSubscriptionsUseCase).
 */
class GetAvailableSubscriptionsUseCase(private val getSubscriptionsUseCase: GetSubscriptionsUseCase) {
    suspend operator fun invoke(passType: PassType): Result<List<Offer>> {
        val type = OfferType.entries.firstOrNull { it.key == passType.value } ?: return Result.Failure(ErrorType.Unknown)
        return when (val offers = getSubscriptionsUseCase.getSubscriptions(type)) {
            is Success -> Result.Success(offers.value)
            is Failure -> Result.Failure(ErrorType.Default)
        }
    }
}
