/*
 * Wraps the profile provider's authentication and login: authenticate is forwarded to announce,
 * while the login result is mapped into auth4 SocialLoginInteraction types.
 */
package app.auth3

import app.auth4.Failure
import app.auth4.SocialLoginInteraction
import app.auth4.SocialSuccess
import app.dto.mapping.toLoginError
import app.dto.mapping.toTokens
import app.result.ApiSuccess
import app.results3.toErrorType

internal suspend fun AuthenticateLambda(
    userId: ProfileDependencies,
    password: String,
    language: String
) = userId.client.announce(userId.provider.authenticate(password, language))

internal suspend fun LoginTokensLambda(
    userId: ProfileDependencies,
    password: String,
    language: String
): SocialLoginInteraction {
    val result = userId.provider.login(password, language)
    // These two branches cover the result type, so the when needs no else; a failure passes
    // through toErrorType and then toLoginError.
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
