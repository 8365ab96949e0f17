/*
 * Runs one startup step from the login flag, a second flag, a session result and the user status.
 * It reports login to the screen and registers a config listener, then checks the update status. A
 * mandatory or optional update sends a navigation or dialog action and returns null. Otherwise it
 * updates notification channels, customer id, startup tracking and in-app message pausing. If the
 * second flag is true it returns LoggedInResult; if not, it completes onboarding and returns
 * OnboardingCompletedResult.
 */
package app.coroutine4

import app.account.ScreenStateAction
import app.alarm.handler.ConfigChangeListener
import app.channel.LanguageSettings
import app.datafetch.NotificationSdk
import app.orientation.mode.Result
import app.util2.CoroutineUtils
import com.fennovex.officialmotogp.sso_domain.entity.UserStatus
import update.status.UpdateStatus
import update.status.UpdateStatusEntity
import rennovan.NavigationLambda

class InAppMessagingSetup(
    private val owner: StartupViewModel,
) : suspend (Boolean, Boolean, Result, UserStatus) -> Any? {
    override suspend fun invoke(
        loggedIn: Boolean,
        notificationsEnabled: Boolean,
        session: Result,
        profile: UserStatus,
    ): Any? {
        // Sent first, so the screen gets the login flag even when an update check stops the flow
        // below.
        owner.sendAction(ScreenStateAction(loggedIn, 12))
        val remoteConfigUseCase = owner.remoteConfigValueUseCase
        val remoteConfig = remoteConfigUseCase.remoteConfigStore.remoteConfig
        val localListener = ConfigChangeListener(remoteConfigUseCase.remoteConfigStore, 1)
        // Register the listener under the registry's lock and let it react to the new entry
        val registry = remoteConfig.updateRegistry
        synchronized(registry) {
            registry.listeners.add(localListener)
            registry.onListenerAdded()
        }
        // A null entity or status falls through to the else branch, and startup continues.
        val updateStatus = CoroutineUtils.unwrapResult(session) as UpdateStatusEntity?
        when (updateStatus?.status) {
            UpdateStatus.MANDATORY_UPDATE -> {
                owner.sendAction(NavigationLambda(29))
                return null
            }
            UpdateStatus.OPTIONAL_UPDATE -> {
                owner.sendAction(Dispatcher(0))
                return null
            }
            else -> Unit
        }
        owner.compositeHelper.updateNotificationChannels()
        owner.refreshCustomerIdUseCase(profile.isSubscribed)
        owner.appStartupTracker.start()
        // Throws if the holder's value is not LanguageSettings.
        val settings = owner.languageSettingsHolder.value as LanguageSettings
        // Messages are unpaused only when permission is granted and languageApplied is false. For
        // example, permission true with languageApplied false gives isPaused false; any other pair
        // gives true.
        NotificationSdk.instance().inAppMessages.isPaused =
            !(NotificationSdk.instance().notifications.permission && !settings.languageApplied)
        return when {
            notificationsEnabled -> LoggedInResult(loggedIn)
            else -> {
                owner.onboardingShownUseCase.completeOnboarding()
                OnboardingCompletedResult
            }
        }
    }
}
