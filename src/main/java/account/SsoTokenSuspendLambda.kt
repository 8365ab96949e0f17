package account

import analytics.AnalyticsProvider
import com.fennovex.officialmotogp.sso_domain.entity.LoginResult.Success as SocialSuccess
import app.auth4.TokenLogin
import app.auth4.UserLogin
import app.orientation.mode.Failure
import app.orientation.mode.Result
import app.orientation.mode.Success
import com.fennovex.officialmotogp.sso_domain.entity.User as UserStatus
import com.fennovex.officialmotogp.sso_data.repository.LoginRepository as CustomerRepository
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
                val analyticsSnapshot = userStatus.toAnalyticsEntity()
                val provider = tracker.analyticsProvider as AnalyticsProvider
                provider.trackUser(analyticsSnapshot)
                Success(SocialSuccess(UserLogin(userStatus)))
            }

            is Failure -> {
                Failure(error)
            }


            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
