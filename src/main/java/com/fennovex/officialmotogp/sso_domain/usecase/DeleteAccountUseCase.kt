/*
 * Deletes the stored signed-in user's account on the server and clears the stored user only after
 * a LoginResult.Success. The repository's answer is returned unchanged.
 */
package com.fennovex.officialmotogp.sso_domain.usecase

import app.auth4.AuthError
import app.orientation.mode.Result
import app.orientation.mode.Success
import com.fennovex.officialmotogp.sso_data.datastore.UserDataStoreRepository
import com.fennovex.officialmotogp.sso_data.repository.LoginRepository
import com.fennovex.officialmotogp.sso_domain.entity.LoginResult
import com.fennovex.officialmotogp.sso_domain.entity.User

/** Deletes the signed-in user's account on the sign-in server; once it is gone the device forgets the user. */
class DeleteAccountUseCase(
    private val loginRepository: LoginRepository,
    private val userDataStoreRepository: UserDataStoreRepository,
) {
    suspend operator fun invoke(): Result<LoginResult<Unit>> {
        // With no signed-in user, no request is sent. The answer is LOGIN_USER_NOT_VALID wrapped
        // as Success(LoginResult.Error), so callers handle it like a refused request.
        val user = userDataStoreRepository.getUser() as? User.Logged
            ?: return Success(LoginResult.Error(AuthError.LOGIN_USER_NOT_VALID))
        val result = loginRepository.deleteUser(user.id, user.accessToken)
        // On a LoginResult.Error or a Failure the stored user stays, so the device still counts
        // the user as signed in.
        if ((result as? Success)?.value is LoginResult.Success) userDataStoreRepository.saveUser(User.Unknown)
        // The caller receives the server's own result, not a value built from the store update.
        return result
    }
}
