package com.fennovex.officialmotogp.sso_domain.usecase

import app.auth4.AuthError
import app.news.LocalDateTimeProvider
import app.orientation.mode.Result
import app.orientation.mode.Success
import com.fennovex.officialmotogp.sso_data.datastore.UserDataStoreRepository
import com.fennovex.officialmotogp.sso_data.repository.LoginRepository
import com.fennovex.officialmotogp.sso_domain.entity.LoginResult
import com.fennovex.officialmotogp.sso_domain.entity.User
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/**
 * Keeps the signed-in user's session: renews the tokens shortly before the access token expires.
 * (account/TokenSessionManager is this use case in its decompiled form.)
 */
class RefreshTokenUseCase(
    private val loginRepository: LoginRepository,
    private val userDataStoreRepository: UserDataStoreRepository,
    private val clock: LocalDateTimeProvider,
) {
    /**
     * True when the signed-in user's access token expires within a minute (or has expired); false
     * for a user who is not signed in.
     */
    suspend fun isTokenNearExpiry(): Boolean {
        val tokens = (userDataStoreRepository.getUser() as? User.Logged)?.tokens ?: return false
        val zone = TimeZone.currentSystemDefault()
        val threshold = tokens.expirationDateTime.toInstant(zone).minus(60, DateTimeUnit.SECOND).toLocalDateTime(zone)
        return clock.now() > threshold
    }

    /** Renews the signed-in user's tokens and profile on the sign-in server and keeps them. */
    suspend fun refreshTokens(): Result<LoginResult<User>> {
        val user = userDataStoreRepository.getUser() as? User.Logged
            ?: return Success(LoginResult.Error(AuthError.LOGIN_USER_NOT_VALID))
        return loginRepository.refreshToken(user.refreshToken).signIn(loginRepository, userDataStoreRepository)
    }

    /**
     * True when the session has ended: the token was due and the sign-in server refused to renew
     * it (an invalid refresh token or user). Renewing fails otherwise only for this time.
     */
    suspend fun isSessionInvalid(): Boolean {
        if (!isTokenNearExpiry()) return false
        val error = ((refreshTokens() as? Success)?.value as? LoginResult.Error)?.error
        return error == AuthError.REFRESH_TOKEN_INVALID || error == AuthError.LOGIN_USER_NOT_VALID
    }
}
