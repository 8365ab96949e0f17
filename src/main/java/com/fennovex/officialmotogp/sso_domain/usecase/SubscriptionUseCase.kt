package com.fennovex.officialmotogp.sso_domain.usecase

import app.orientation.mode.Success
import app.results3.PurchaseDetailMapper
import app.results3.PurchaseResultMapper
import app.storage3.GooglePurchasesDataSource
import app.storage3.PurchasesRepository
import billing.BillingFailure
import billing.BillingFlowResult
import billing.BillingSuccess
import billing.PurchaseResult
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.Result
import com.fennovex.officialmotogp.inapp_purchases_domain.entity.GooglePurchaseDetail
import com.fennovex.officialmotogp.sso_data.repository.LoginRepository
import com.fennovex.officialmotogp.sso_domain.entity.User
import purchase.PurchaseEvent

/**
 * The signed-in user's passes bought in the store: buying, and a purchase is acknowledged in the store and
 * validated by the purchases server, which then lists the pass among the user's perms on the
 * sign-in server; the user is loaded again to hold it.
 */
class SubscriptionUseCase(
    private val userUseCase: UserUseCase,
    private val loginRepository: LoginRepository,
    val googlePurchasesDataSource: GooglePurchasesDataSource,
    private val purchasesRepository: PurchasesRepository,
) {
    private val purchaseResultMapper = PurchaseResultMapper(PurchaseDetailMapper())

    /** Validates one purchase (the confirmation screen's): the user with the passes it now holds. */
    suspend fun verifyPurchase(purchase: GooglePurchaseDetail?): Result<User> {
        val user = userUseCase.getUser() as? User.Logged ?: return Result.Failure(ErrorType.Unknown)
        if (purchasesRepository.registerPurchase(user.accessToken, purchase) !is Success) return Result.Failure(ErrorType.Default)
        return reloadUser(user)
    }

    /** Sends every purchase that the store holds for this device to the purchases server (restore). */
    suspend fun syncPurchases(): Result<User> {
        val user = userUseCase.getUser() as? User.Logged ?: return Result.Failure(ErrorType.Unknown)
        if (purchasesRepository.syncPurchases(user.accessToken) !is Success) return Result.Failure(ErrorType.Default)
        return reloadUser(user)
    }

    /**
     * Buying [selected] among [offers]: the purchase flow's parameters (replacing an older offer of
     * the same pass), or the purchase when the store already holds it.
     */
    suspend fun subscribe(selected: String, offers: List<String>): Result<PurchaseResult> =
        when (val result = googlePurchasesDataSource.service.getSubscriptionUpdateParams(selected, offers)) {
            is BillingSuccess -> Result.Success(purchaseResultMapper.map(result.data as PurchaseEvent))
            is BillingFailure -> Result.Failure(ErrorType.Default)
        }

    /** The purchase that the store's purchase flow made; a cancelled or failed flow is an error. */
    fun purchaseFlowResult(result: BillingFlowResult): Result<GooglePurchaseDetail> =
        when (val purchase = googlePurchasesDataSource.purchaseFlowResult(result)) {
            is BillingSuccess -> Result.Success(purchase.data as GooglePurchaseDetail)
            is BillingFailure -> Result.Failure(ErrorType.Default)
        }

    private suspend fun reloadUser(user: User.Logged): Result<User> {
        val loaded = loginRepository.loadUser(user.tokens) as? Success ?: return Result.Failure(ErrorType.Network)
        userUseCase.saveUser(loaded.value)
        return Result.Success(loaded.value)
    }
}
