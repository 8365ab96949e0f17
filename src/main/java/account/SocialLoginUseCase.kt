/*
 * Signs users in through social providers by running login lambdas via AppUtils.runScoped and
 * reshaping their outcomes into app.orientation.mode.Result. Each method rebuilds an outer Failure
 * from its error, throws UnexpectedResultException(11) for any other non-Success, and wraps the
 * inner auth result in a new Success. For Google, signInWithGoogle first runs SocialLoginLambda
 * with 0 as the last argument. A VERIFIED status then leads to fetchGoogleTokens, which runs the
 * same lambda with 1 and wraps the returned Tokens in SsoTokenLogin. An UNVERIFIED status instead
 * yields a GoogleRegister built from the original token and e-mail.
 */
package account

import app.auth3.ProviderDependencies
import app.auth3.SocialLoginLambda
import app.auth3.RenriTraLoader
import app.auth4.AuthError
import app.auth4.GoogleRegister
import app.auth4.GoogleResult
import app.auth4.GoogleStatus
import app.auth4.SocialProvider
import app.auth4.SocialSuccess
import app.auth4.SsoTokenLogin
import app.auth4.Failure as AuthFailure
import app.auth4.Result as AuthResult
import app.orientation.mode.Failure
import app.orientation.mode.Result
import app.orientation.mode.Success
import app.sorting.UnexpectedResultException
import app.util2.AppUtils
import com.fennovex.officialmotogp.sso_domain.entity.Tokens

internal class SocialLoginUseCase(
    private val socialRepository: ProviderDependencies
) {
    /**
     * Runs RenriTraLoader with the provider, token and subscribed flag. Inner failures other than
     * LOGIN_UNVERIFIED_EMAIL come back inside a Success. Any inner value that is neither
     * AuthFailure nor SocialSuccess throws.
     */
    suspend fun signInWithSocial(
        token: String,
        provider: SocialProvider,
        subscribed: Boolean
    ): app.orientation.mode.Result {
        val result = AppUtils.runScoped(RenriTraLoader(socialRepository, provider, token, subscribed, null)) as app.orientation.mode.Result
        if (result is Failure) {
            return Failure(result.error)
        }
        if (result !is Success) throw UnexpectedResultException(11)
        val socialResult = result.value as AuthResult
        return Success(
            when (socialResult) {
                // An unverified e-mail still counts as a successful sign-in
                is AuthFailure -> if (socialResult.error == AuthError.LOGIN_UNVERIFIED_EMAIL) {
                    SocialSuccess(Unit)
                } else {
                    socialResult
                }
                is SocialSuccess -> socialResult
                else -> throw UnexpectedResultException(11)
            }
        )
    }

    /**
     * Inner failures are copied into a new AuthFailure and still returned as Success, so callers
     * must look at the inner value to tell them from an outer Failure.
     */
    suspend fun signInWithGoogle(googleResult: GoogleResult): app.orientation.mode.Result {
        val token = googleResult.token
        val result = AppUtils.runScoped(SocialLoginLambda(socialRepository, SocialProvider.Google, token, null, 0)) as app.orientation.mode.Result
        if (result is Failure) {
            return Failure(result.error)
        }
        if (result !is Success) throw UnexpectedResultException(11)
        val internalResult = result.value as AuthResult
        return when (internalResult) {
            is AuthFailure -> Success(AuthFailure(internalResult.error))
            is SocialSuccess -> when (internalResult.value as GoogleStatus) {
                // A verified account costs a second runScoped call that reuses the same Google
                // token.
                GoogleStatus.VERIFIED -> fetchGoogleTokens(token)
                GoogleStatus.UNVERIFIED -> Success(SocialSuccess(GoogleRegister(googleResult.token, googleResult.email)))
            }
            else -> throw UnexpectedResultException(11)
        }

    }

    /**
     * Also callable on its own, not only from signInWithGoogle; it differs from that call only in
     * passing 1 as the last lambda argument.
     */
    suspend fun fetchGoogleTokens(token: String): app.orientation.mode.Result {
        val result = AppUtils.runScoped(
            SocialLoginLambda(
                socialService = socialRepository,
                socialProvider = SocialProvider.Google,
                token = token,
                null,
                1
            )
        ) as app.orientation.mode.Result
        if (result is Failure) {
            return Failure(result.error)
        }
        if (result !is Success) throw UnexpectedResultException(11)
        // result.value is matched as returned. A SocialSuccess must hold Tokens, which are
        // rewrapped as SsoTokenLogin inside a new SocialSuccess.
        return result.value.let {
            Success(
                when (it) {
                    is SocialSuccess -> {
                        SocialSuccess(SsoTokenLogin(it.value as Tokens))
                    }

                    is AuthFailure -> {
                        AuthFailure(it.error)
                    }


                    else -> {
                        throw UnexpectedResultException(11)
                    }
                }
            )
        }
    }
}
