package com.fennovex.officialmotogp.sso_domain.usecase

import app.orientation.mode.Success
import app.storage3.GooglePurchasesDataSource
import app.storage3.PurchasesRepository
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.Result
import com.fennovex.officialmotogp.inapp_purchases_domain.entity.GooglePurchaseDetail
import com.fennovex.officialmotogp.sso_data.repository.LoginRepository
import com.fennovex.officialmotogp.sso_domain.entity.User

/**
 * The signed-in user's passes bought in the store: a purchase is acknowledged in the store and
 * validated by the purchases server, which then lists the pass among the user's perms on the
 * sign-in server; the user is loaded again to hold it.
 */
class SubscriptionUseCase(
    private val userUseCase: UserUseCase,
    private val loginRepository: LoginRepository,
    val googlePurchasesDataSource: GooglePurchasesDataSource,
    private val purchasesRepository: PurchasesRepository,
) {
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

    private suspend fun reloadUser(user: User.Logged): Result<User> {
        val loaded = loginRepository.loadUser(user.tokens) as? Success ?: return Result.Failure(ErrorType.Network)
        userUseCase.saveUser(loaded.value)
        return Result.Success(loaded.value)
    }
}
