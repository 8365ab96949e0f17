/*
 * Loads or registers a user from login tokens and reports that user to analytics. Mode 0 calls
 * getUserStatus, and any other mode calls ssoRegister. On Success the UserStatus is turned into a
 * snapshot, passed to trackUser on the tracker's analytics provider, then wrapped as
 * Success(SocialSuccess(UserLogin)). A Failure is rebuilt from its error, and any other result
 * throws UnexpectedResultException(11).
 */
package account

import analytics.AnalyticsProvider
import app.auth4.SocialSuccess
import app.auth4.TokenLogin
import app.auth4.UserLogin
import app.orientation.mode.Failure
import app.orientation.mode.Result
import app.orientation.mode.Success
import app.sorting.UnexpectedResultException
import com.fennovex.officialmotogp.sso_domain.entity.UserStatus
import svg.CustomerRepository
import tracking.EventTracker

internal suspend fun fetchUserStatus(
    mode: Int,
    tracker: EventTracker,
    login: TokenLogin
): Result{
    val repository = tracker.customerRepository as CustomerRepository
    val result = if (mode == 0) repository.getUserStatus(login.tokens) else repository.ssoRegister(login.tokens)
    return with(result) {
        when (this) {
            is Success -> {
                val userStatus = value as UserStatus
                val analyticsSnapshot = userStatus.toSnapshot()
                val provider = tracker.analyticsProvider as AnalyticsProvider
                // Tracking runs before the result is built, so an exception from trackUser keeps
                // the login result from reaching the caller.
                provider.trackUser(analyticsSnapshot)
                Success(SocialSuccess(UserLogin(userStatus)))
            }

            is Failure -> {
                Failure(error)
            }


            else -> {
                throw UnexpectedResultException(11)
            }
        }
    }
}
