/*
 * Runs the provider's two social-login calls for a chosen SocialProvider and language, and maps
 * each API result into SocialSuccess or Failure.
 */
package app.auth3

import app.auth4.Failure
import app.auth4.SocialLoginInteraction
import app.auth4.SocialProvider
import app.auth4.SocialSuccess
import app.dto.mapping.toInteraction
import app.dto.mapping.toLoginError
import app.dto.mapping.toTokens
import app.result.ApiSuccess
import app.results3.toErrorType

/**
 * On success the data is converted with toInteraction rather than toTokens, so this SocialSuccess
 * holds an interaction, not tokens.
 */
internal suspend fun SocialLoginInteractionLambda(
    userId: ProviderDependencies,
    socialProvider: SocialProvider,
    language: String
): SocialLoginInteraction {
    val result = userId.provider.startSocialLogin(socialProvider, language)
    return when (result) {
        is ApiSuccess -> {
            SocialSuccess(result.data.toInteraction())
        }

        is app.result.Failure -> {
            Failure(result.error.toErrorType().toLoginError())
        }
    }
}

/**
 * Unlike the function above, success here is converted with toTokens; both functions map failures
 * the same way, through toErrorType and then toLoginError.
 */
internal suspend fun SocialLoginLambda(
    userId: ProviderDependencies,
    socialProvider: SocialProvider,
    language: String
): SocialLoginInteraction {
    val result = userId.provider.socialLogin(socialProvider, language)
    return when (result) {
        is ApiSuccess -> {
            SocialSuccess(result.data.toTokens())
        }

        is app.result.Failure -> {
            Failure(result.error.toErrorType().toLoginError())
        }
    }
}
