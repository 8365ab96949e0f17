package androidx.lifecycle

import analytics.AnalyticsProvider
import app.notifications.domain.NotificationsEnabledUseCase
import app.notifications.domain.PushNotificationConfigUseCase
import app.orientation.mode.Success
import com.fennovex.officialmotogp.sso_domain.entity.LoginResult
import com.fennovex.officialmotogp.sso_domain.usecase.RefreshTokenUseCase
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The application's observer of the whole app's lifecycle (MotoGpApplication adds it to
 * ProcessLifecycleOwner). Each time the app comes to the foreground, the push service learns the
 * device's language and whether the app may post notifications, and a signed-in user's session is
 * renewed when its token is due; the renewed user's properties go to analytics.
 */
class AppStateObserver(
    private val setPushNotificationUserLocaleUseCase: PushNotificationConfigUseCase,
    private val analyticsProvider: AnalyticsProvider,
    private val refreshTokenUseCase: RefreshTokenUseCase,
    private val notificationsEnabledUseCase: NotificationsEnabledUseCase,
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        setPushNotificationUserLocaleUseCase.execute(Locale.getDefault())
        notificationsEnabledUseCase.execute()
        owner.lifecycleScope.launch(Dispatchers.IO) {
            if (!refreshTokenUseCase.isTokenNearExpiry()) return@launch
            val result = (refreshTokenUseCase.refreshTokens() as? Success)?.value
            if (result is LoginResult.Success) analyticsProvider.trackUser(result.result.toAnalyticsEntity())
        }
    }
}
