package com.fennovex.officialmotogp.sso_domain.usecase

import app.orientation.mode.Success
import com.fennovex.officialmotogp.sso_data.datastore.UserDataStoreRepository
import com.fennovex.officialmotogp.sso_data.repository.LoginRepository
import com.fennovex.officialmotogp.sso_domain.entity.LoginResult
import com.fennovex.officialmotogp.sso_domain.entity.User

/**
 * Changes the signed-in user's password on the sign-in server (the graph's account holder of the
 * change password screen: user store, login repository, logout and token renewal). A session that
 * the server has ended signs the user out and fails.
 */
class ChangePasswordUseCase(
    private val userDataStoreRepository: UserDataStoreRepository,
    private val loginRepository: LoginRepository,
    private val logoutUseCase: LogoutUseCase,
    private val refreshTokenUseCase: RefreshTokenUseCase,
) {
    suspend fun changePassword(password: String): Result<Unit> {
        if (refreshTokenUseCase.isSessionInvalid()) {
            logoutUseCase.logout()
            return Result.failure(IllegalStateException("The session has ended"))
        }
        val user = userDataStoreRepository.getUser() as? User.Logged
            ?: return Result.failure(IllegalStateException("No user is signed in"))
        val answer = loginRepository.changePassword(password, user.accessToken, user.id)
        return if ((answer as? Success)?.value is LoginResult.Success) Result.success(Unit)
        else Result.failure(IllegalStateException("The sign-in server refused the new password: $answer"))
    }
}
