/*
 * Signs in with a Google account by passing its token to socialSignIn with SocialProvider.Google.
 * It shares every step after that with Facebook sign-in.
 */
package com.fennovex.officialmotogp.sso_domain.usecase

import app.auth4.GoogleResult
import app.orientation.mode.Result
import com.fennovex.officialmotogp.sso_data.datastore.UserDataStoreRepository
import com.fennovex.officialmotogp.sso_data.repository.LoginRepository
import com.fennovex.officialmotogp.sso_domain.entity.LoginResult
import com.fennovex.officialmotogp.sso_domain.entity.SocialLoginResult
import com.fennovex.officialmotogp.sso_domain.entity.SocialProvider

/** Signs in with the token of a Google account. */
class GoogleLoginUseCase(
    private val loginRepository: LoginRepository,
    private val userDataStoreRepository: UserDataStoreRepository,
) {
    /**
     * Only credentials.token is read from GoogleResult. A stored user is written only when the
     * server already knows the account.
     */
    suspend fun login(credentials: GoogleResult): Result<LoginResult<SocialLoginResult>> =
        socialSignIn(loginRepository, userDataStoreRepository, SocialProvider.Google, credentials.token)
}
