/*
 * Pairs token validation, forwarded to the client's announce, with a token refresh whose result
 * becomes a SocialSuccess with tokens or a Failure carrying a login error.
 */
package app.auth3

import app.auth4.Failure
import app.auth4.SocialLoginInteraction
import app.auth4.SocialSuccess
import app.dto.mapping.toLoginError
import app.dto.mapping.toTokens
import app.result.ApiSuccess
import app.results3.toErrorType

/**
 * Returns whatever announce returns; unlike the refresh below, nothing is mapped into
 * SocialLoginInteraction.
 */
internal suspend fun ValidateTokenLambda(
    userId: ProfileDependencies,
    password: String
) = userId.client.announce(userId.provider.validateToken(password))

internal suspend fun TokenRefreshLambda(
    userId: ProfileDependencies,
    password: String
): SocialLoginInteraction {
    val result = userId.provider.refreshToken(password)
    return when (result) {
        is ApiSuccess -> SocialSuccess(
            result.data.toTokens()
        )

        is app.result.Failure ->
            Failure(
                (result.error.toErrorType()).toLoginError()
            )
    }
}
