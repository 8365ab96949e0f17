/*
 * Runs caller actions behind a check on the stored token's expiry, and for subscribed customers
 * first reloads tokens when that token is close to expiring. Tokens are read from the data source
 * behind the session adapter's token repository. The preferences handler supplies the load result
 * that drives refreshTokens. When no reload happens, the run methods push the stored tokens, the
 * customer's access token and the current profile id into the web view cookies before invoking the
 * action. Results are Success or Failure wrapping SocialSuccess or SocialFailure, and any other
 * subtype ends in UnexpectedResultException.
 */
package account

import app.account.CoroutineInvoker
import app.analytics.AnalyticsProvider
import app.auth4.AuthError
import app.auth4.SocialFailure
import app.auth4.SocialSuccess
import app.cookies.WebViewCookieRepository
import app.dispatch7.DispatchAdapter
import app.news.LocalDateTimeProvider
import app.notifications.domain.NotificationChannelUseCase
import app.orientation.mode.CommonErrorInfo
import app.orientation.mode.ErrorInfo
import app.orientation.mode.Failure
import app.orientation.mode.Result
import app.orientation.mode.SessionErrorInfo
import app.orientation.mode.Success
import app.sorting.UnexpectedResultException
import app.support2.TaggedHandler
import app.tokens.TokenRepository
import com.fennovex.officialmotogp.sso_domain.entity.Tokens
import com.fennovex.officialmotogp.sso_domain.entity.UserStatus
import kotlinx.coroutines.coroutineScope
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import svg.CustomerRepository

/**
 * Keeps no mutable state of its own, and every check re-reads tokens and the latest customer from
 * the injected collaborators, so consecutive calls can see different values.
 */
class TokenSessionManager(
    private val preferences: TaggedHandler,
    private val sessionRepository: DispatchAdapter,
    private val customerRepository: CustomerRepository,
    private val clock: LocalDateTimeProvider,
    private val refreshCustomerIdUseCase: NotificationChannelUseCase,
    private val profileStore: AnalyticsProvider,
    private val webViewCookieRepository: WebViewCookieRepository
) {

    companion object {
        /**
         * Tokens count as near expiry from one minute before their expiration, so an expiration of
         * 12:00:00 gives a threshold of 11:59:00.
         */
        private val tokenExpiryMargin = DateTimePeriod(seconds = 60)
    }

    /**
     * Returns true if the stored token is null or expires within [tokenExpiryMargin].
     */
    suspend fun isTokenNearExpiry(): Boolean {
        // The cast requires the adapter's tokensRepository to be a TokenRepository and throws
        // ClassCastException for any other type.
        val tokens = (sessionRepository.tokensRepository as TokenRepository).dataSource.getTokens()
        // Missing tokens and a missing expiration both count as near expiry, which sends
        // subscribed callers into the reload path.
        val expiration = tokens?.expirationDateTime ?: return true
        val timeZone = TimeZone.currentSystemDefault()
        val now = clock.now()
        // The expiration is a local date-time, so it is turned into an instant in the system zone
        // to subtract the margin, then turned back for comparison with the clock.
        val threshold = expiration.toInstant(timeZone)
            .minus(tokenExpiryMargin, timeZone)
            .toLocalDateTime(timeZone)
        // The comparison is strict: with a threshold of 11:59:00, now at 11:59:30 is near expiry,
        // but now at exactly 11:59:00 is not.
        val nearExpiry = now > threshold
        if (!nearExpiry) {
            // While the token is still valid, the customer session is also refreshed with the same
            // tokens and the result is discarded, so every caller of this check, including
            // isSessionInvalid, triggers that call.
            coroutineScope { customerRepository.refreshSession(tokens) }
        }
        return nearExpiry
    }

    /**
     * Loads the stored tokens and, when they are available, continues the
     * refresh with them.
     */
    suspend fun refreshTokens(): Result {
        // A load failure keeps its error, while a SocialFailure comes back inside Success, so
        // callers must inspect the inner value to see token errors.
        return when (val loadResult = preferences.loadTokens()) {
            is Failure -> Failure(loadResult.error)
            is Success -> when (val tokenResult = loadResult.value) {
                is SocialFailure -> Success(SocialFailure(tokenResult.error))
                is SocialSuccess -> {
                    // The lambda is invoked at once and only wraps the loaded SocialSuccess in
                    // Success; nothing else is done with the tokens.
                    val refreshSessionWithToken: suspend () -> Result = { Success(tokenResult) }
                    refreshSessionWithToken()
                }
                else -> throw UnexpectedResultException(11)
            }
        }
    }

    /**
     * Loads the stored tokens, refreshes the customer session with them and
     * saves a snapshot of the returned customer.
     */
    suspend fun refreshCustomerSession(): Result {
        return when (val loadResult = preferences.loadTokens()) {
            is Failure -> Failure(loadResult.error)
            is Success -> when (val tokenResult = loadResult.value) {
                is SocialFailure -> Success(SocialFailure(tokenResult.error))
                is SocialSuccess -> {
                    // These casts require the payload to be Tokens and the refreshed value to be
                    // UserStatus, and they throw for any other type.
                    val tokens = tokenResult.tokens as Tokens
                    when (val result = customerRepository.refreshSession(tokens)) {
                        is Success -> {
                            // The snapshot is saved only after a successful session refresh, and
                            // the caller receives Unit instead of the customer data.
                            profileStore.saveSnapshot((result.value as UserStatus).toSnapshot())
                            Success(SocialSuccess(Unit))
                        }

                        is Failure -> Failure(result.error)
                        else -> throw UnexpectedResultException(11)
                    }
                }

                else -> throw UnexpectedResultException(11)
            }
        }
    }

    suspend fun runWithValidToken(action: suspend () -> Result): Result {
        // Only subscribed customers reach the expiry check, because short-circuiting skips
        // isTokenNearExpiry, and its session refresh, for everyone else.
        val customer = sessionRepository.loadLatest()
        if (customer.isSubscribed && isTokenNearExpiry()) {
            when (val result = refreshTokens()) {
                is Success ->
                    when (val tokenResult = result.value) {
                        is SocialFailure -> {
                            // The mapping follows the error enum's declaration order, so
                            // reordering its constants changes which ErrorInfo is reported,
                            // whereas isSessionInvalid compares by name.
                            val errorInfo: ErrorInfo = when (tokenResult.error.ordinal) {
                                0 -> SessionErrorInfo.INVALID_REFRESH_TOKEN
                                1 -> SessionErrorInfo.INVALID_LOGIN_USER
                                else -> CommonErrorInfo.GENERIC
                            }
                            return Failure(errorInfo)
                        }
                        is SocialSuccess -> {}
                        else -> throw UnexpectedResultException(11)
                    }

                is Failure -> return Failure(result.error)
                else -> throw UnexpectedResultException(11)
            }
            // After a successful reload, the action runs without the web view cookies being
            // updated.
            return action()
        }
        // This path is reached when the customer is unsubscribed or the token is not near expiry,
        // and without stored tokens the cookies stay untouched.
        val currentTokens = (sessionRepository.tokensRepository as TokenRepository).dataSource.getTokens()
        if (currentTokens != null) {
            // The customer is loaded a second time, and its access token is passed alongside the
            // stored tokens.
            val customerState = sessionRepository.loadLatest()
            webViewCookieRepository.updateCookies(
                currentTokens.refreshToken,
                currentTokens.accessToken,
                currentTokens.expirationDateTime,
                customerState.accessToken,
                profileStore.getCurrentProfileId()
            )
        }
        return action()
    }

    /**
     * Uses the same reload and error mapping as runWithValidToken, but requiresAuth decides
     * whether the cookie sync happens on the path without a reload.
     */
    suspend fun runWithAuthCheck(requiresAuth: Boolean, action: CoroutineInvoker): Result {
        val customer = sessionRepository.loadLatest()
        if (customer.isSubscribed && isTokenNearExpiry()) {
            when (val result = refreshTokens()) {
                is Success ->
                    when (val tokenResult = result.value) {
                        is SocialFailure -> {
                            val errorInfo: ErrorInfo = when (tokenResult.error.ordinal) {
                                0 -> SessionErrorInfo.INVALID_REFRESH_TOKEN
                                1 -> SessionErrorInfo.INVALID_LOGIN_USER
                                else -> CommonErrorInfo.GENERIC
                            }
                            return Failure(errorInfo)
                        }
                        is SocialSuccess -> {}
                        else -> throw UnexpectedResultException(11)
                    }

                is Failure -> return Failure(result.error)
                else -> throw UnexpectedResultException(11)
            }
            return action()
        } else {
            // Actions that do not need authentication skip both the token read and the cookie
            // update.
            if (!requiresAuth) {
                return action()
            }
            val tokens = (sessionRepository.tokensRepository as TokenRepository).dataSource.getTokens()
            if (tokens != null) {
                val customerState = sessionRepository.loadLatest()
                webViewCookieRepository.updateCookies(
                    tokens.refreshToken,
                    tokens.accessToken,
                    tokens.expirationDateTime,
                    customerState.accessToken,
                    profileStore.getCurrentProfileId()
                )
            }
            return action()
        }
    }

    /**
     * Returns true only when the token is near expiry and the refresh fails
     * with an invalid refresh token or an invalid login user.
     */
    suspend fun isSessionInvalid(): Boolean {
        // Unlike the run methods, this check ignores subscription status.
        if (!isTokenNearExpiry()) {
            return false
        }
        // A failed token load and a successful reload both report a valid session; only the two
        // named AuthError values mark it invalid.
        return when (val result = refreshTokens()) {
            is Success -> when (val tokenResult = result.value) {
                is SocialFailure -> tokenResult.error == AuthError.REFRESH_TOKEN_INVALID
                        || tokenResult.error == AuthError.LOGIN_USER_NOT_VALID
                is SocialSuccess -> false
                else -> throw UnexpectedResultException(11)
            }

            is Failure -> false

            else -> throw UnexpectedResultException(11)
        }
    }
}
