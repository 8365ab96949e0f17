/*
 * Sends each request to the sign-in server through call, which turns an answered success into
 * LoginResult.Success of the mapped data and an answered error into LoginResult.Error with an
 * AuthError. Everything runs inside safely, so a thrown exception becomes a Failure while
 * cancellation still propagates. loadUser asks for the permissions and the profile at the same
 * time and builds a User.Logged from them. Each mapper serves one purpose: tokensMapper for token
 * answers, interactionMapper for the social check, licenceMapper for passes and loginErrorMapper
 * for error types.
 */
package com.fennovex.officialmotogp.sso_data.repository

import app.auth4.AuthError
import app.auth4.SocialInteractionType
import app.dto.mapping.ResponseMapper
import app.dto.mapping.TokensMapper
import app.dto.mapping.UserInfoMapper
import app.media.SsoApiClient
import app.media.UserRemoteSource
import app.orientation.mode.Failure
import app.orientation.mode.ModeHolder
import app.orientation.mode.Result
import app.orientation.mode.Success
import app.result.ApiResult
import app.result.ApiSuccess
import app.result.ErrorCode
import com.fennovex.officialmotogp.sso_domain.entity.LoginResult
import com.fennovex.officialmotogp.sso_domain.entity.SocialProvider
import com.fennovex.officialmotogp.sso_domain.entity.Tokens
import com.fennovex.officialmotogp.sso_domain.entity.User
import com.fennovex.officialmotogp.sso_domain.entity.UserPerm
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.result.Failure as ApiFailure

/**
 * The sign-in server's account calls ([SsoApiClient]) and the signed-in user's profile and passes
 * ([UserRemoteSource]). An error that the sign-in server answers with becomes a [LoginResult.Error];
 * a call that gets no usable answer becomes a [Failure].
 */
class LoginRepository(
    private val ssoApiClient: SsoApiClient,
    private val userRemoteSource: UserRemoteSource,
    private val tokensMapper: TokensMapper,
    private val userInfoMapper: UserInfoMapper,
) {
    /**
     * Maps each permission returned by getPerms to a UserPerm or to null (see loadUser).
     */
    private val licenceMapper = ResponseMapper(0)
    /**
     * Turns the ErrorCode matched in toLoginError into the AuthError held by LoginResult.Error.
     */
    private val loginErrorMapper = ResponseMapper(1)
    /**
     * Turns the social check's answer into the SocialInteractionType that socialInteraction casts
     * it to.
     */
    private val interactionMapper = ResponseMapper(2)

    /**
     * The tokens come through tokensMapper. An error that the server answers with arrives as
     * Success(LoginResult.Error), not as Failure.
     */
    suspend fun login(email: String, password: String): Result<LoginResult<Tokens>> =
        call({ ssoApiClient.login(email, password) }) { tokensMapper.map(it) }

    /**
     * Uses the same token mapping as login, so a renewal gives new Tokens in the same shape.
     */
    suspend fun refreshToken(refreshToken: String): Result<LoginResult<Tokens>> =
        call({ ssoApiClient.refreshToken(refreshToken) }) { tokensMapper.map(it) }

    /**
     * The identity map keeps the answer's data as the result. Callers only look at whether it is
     * Success or Error.
     */
    suspend fun register(
        email: String,
        password: String,
        isNewsletterOptIn: Boolean,
        isTermsAccepted: Boolean,
        referralCode: String,
    ): Result<LoginResult<Unit>> =
        call({ ssoApiClient.register(email, password, isNewsletterOptIn, isTermsAccepted, referralCode) }) { it }

    /** Whether the sign-in server knows the social account (LOGIN) or it must register first. */
    suspend fun socialInteraction(provider: SocialProvider, token: String): Result<LoginResult<SocialInteractionType>> =
        call({ ssoApiClient.registerSocialProvider(provider, token) }) { interactionMapper.map(it) as SocialInteractionType }

    /**
     * Called only after socialInteraction has answered something other than REGISTER (see
     * socialSignIn).
     */
    suspend fun socialLogin(provider: SocialProvider, token: String): Result<LoginResult<Tokens>> =
        call({ ssoApiClient.socialLogin(provider, token) }) { tokensMapper.map(it) }

    /** Registers the social account, with the user's choice on third parties' offers. */
    suspend fun socialRegister(token: String, provider: SocialProvider, acceptsPromotions: Boolean): Result<LoginResult<Unit>> =
        call({ ssoApiClient.socialLoginWithFlag(token, provider, acceptsPromotions) }) { it }

    /**
     * The caller clears the stored user whatever this returns, so the result here does not decide
     * the sign-out.
     */
    suspend fun logout(accessToken: String): Result<LoginResult<Unit>> =
        call({ ssoApiClient.logout(accessToken) }) { it }

    /**
     * Needs both the user id and the access token of the stored User.Logged.
     */
    suspend fun deleteUser(userId: String, accessToken: String): Result<LoginResult<Unit>> =
        call({ ssoApiClient.deleteUser(userId, accessToken) }) { it }

    /** Sets the signed-in user's new password on the sign-in server. */
    suspend fun changePassword(password: String, accessToken: String, userId: String): Result<LoginResult<Unit>> =
        call({ ssoApiClient.changePassword(password, accessToken, userId) }) { it }

    /**
     * Like the other Unit requests, only the distinction between Success and Error carries meaning
     * here.
     */
    suspend fun requestPasswordReset(email: String): Result<LoginResult<Unit>> =
        call({ ssoApiClient.requestPasswordReset(email) }) { it }

    /**
     * Goes through ssoApiClient.validateForwardedUser, with the email as its only input.
     */
    suspend fun resendVerificationEmail(email: String): Result<LoginResult<Unit>> =
        call({ ssoApiClient.validateForwardedUser(email) }) { it }

    /** The user that [tokens] sign in: the profile and the active passes, asked for together. */
    suspend fun loadUser(tokens: Tokens): Result<User.Logged> = safely {
        // Both requests run at the same time in this scope. If either one throws, the other is
        // cancelled and the exception reaches safely, which turns it into a Failure.
        coroutineScope {
            // Each request receives only the access token from tokens.
            val perms = async { userRemoteSource.getPerms(tokens.accessToken) }
            val info = async { userRemoteSource.getUserInfo(tokens.accessToken) }
            // mapNotNull drops permissions that licenceMapper maps to null, and distinct drops
            // repeats. For example, VIDEO_PASS, VIDEO_PASS and one unmapped permission give
            // [VIDEO_PASS].
            val passes = perms.await().mapNotNull { licenceMapper.map(it) as UserPerm? }.distinct()
            // The profile is awaited only here, so it has been loading alongside the permissions.
            // The given tokens are stored with the user unchanged.
            User.Logged(userInfoMapper.map(info.await()), tokens, passes)
        }
    }

    /**
     * The request and map both run inside safely, so an exception from the client or the mapper
     * gives a Failure, not a LoginResult.Error.
     */
    private suspend fun <T, R> call(request: suspend () -> ApiResult<T>, map: (T) -> R): Result<LoginResult<R>> = safely {
        when (val answer = request()) {
            is ApiSuccess -> LoginResult.Success(map(answer.data))
            is ApiFailure -> LoginResult.Error(toLoginError(answer.error.errorType))
        }
    }

    /**
     * Picks the first ErrorCode whose errorType equals the answer's. With no match, first throws
     * NoSuchElementException, which safely turns into a Failure. A null errorType matches only an
     * ErrorCode whose errorType is null.
     */
    private fun toLoginError(errorType: String?): AuthError =
        loginErrorMapper.map(ErrorCode.entries.first { it.errorType == errorType }) as AuthError

    /**
     * The order of the catches matters. CancellationException is an Exception, so it is caught
     * first and rethrown; otherwise a cancelled caller would get a Failure instead of stopping.
     */
    private suspend fun <T> safely(block: suspend () -> T): Result<T> = try {
        Success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Every caught exception gives the same Failure(ModeHolder.fifthMode), so callers cannot
        // tell which request or which exception caused it.
        Failure(ModeHolder.fifthMode)
    } catch (e: UnknownError) {
        // SsoApiClient's answer to an error type that no ErrorCode names
        Failure(ModeHolder.fifthMode)
    }
}
