package app.account

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.NavController
import app.modal.feature.ActivityLauncher
import app.webview2.WebViewLauncher
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.profile.screens.NotificationsAction
import com.fennovex.officialmotogp.profile.screens.NotificationsState
import com.fennovex.officialmotogp.push_notifications_domain.entity.NotificationChannel
import com.fennovex.officialmotogp.profile.screens.NotificationsViewModel
import com.fennovex.officialmotogp.profile.screens.ProfileEvent
import profile.ProfileRoutes

/*
 * What the profile's screens (SettingsScreens) do with their view models' effects: their handlers
 * (app/welrolix/EffectHandler, SwitchFunction2 and ComposeScreenLambda, merged lambda classes that stay out)
 * give other screens' effects under these numbers, so the collectors are written here.
 */

/** The change of password: it leaves when done or cancelled, or when the user is signed out. */
fun changePasswordEvents(navController: NavController): suspend (AccountEffect) -> Unit = { effect ->
    if (effect == AccountEffect.NavigateBack) navController.popBackStack()
}

/**
 * The profile: the account's page in the browser, the change of password (Navigate) and the push notification
 * settings (Refresh) in the profile's graph, back, and a refusal's message.
 */
fun profileEvents(navController: NavController, webViewLauncher: WebViewLauncher, context: Context): suspend (ProfileEvent) -> Unit = { event ->
    when (event) {
        ProfileEvent.Back -> navController.popBackStack()
        is ProfileEvent.ShowInfo -> webViewLauncher.openUrl(event.url, false)
        ProfileEvent.Navigate -> navController.navigate(ProfileRoutes.CHANGE_PASSWORD.navigationUrl)
        ProfileEvent.Refresh -> navController.navigate(ProfileRoutes.NOTIFICATIONS.navigationUrl)
        ProfileEvent.ShowError -> Toast.makeText(context, R.string.general_error_message, Toast.LENGTH_LONG).show()
        ProfileEvent.ShowDialog -> Unit
    }
}

/** The push notification settings: a switch turned on while the system's notifications are off opens the system's settings. */
fun notificationsEvents(
    viewModel: NotificationsViewModel,
    activityLauncher: ActivityLauncher,
    settingsLauncher: ActivityResultLauncher<Intent>,
): suspend (NotificationsState) -> Unit = { state ->
    if (state is NotificationsState.ActionLoadedState && state.value && !viewModel.screenState.systemSettingsEnabled) {
        activityLauncher.openNotificationSettings(settingsLauncher)
    }
}

/** The system settings' answer: whether the app's notifications are on. */
fun systemNotificationsResult(viewModel: NotificationsViewModel, context: Context): (Any?) -> Unit = {
    viewModel.setSystemSettingsEnabled(NotificationManagerCompat.from(context).areNotificationsEnabled())
}

/** The switch of every channel: each channel's switch set to the new value. */
fun allChannels(onAction: (Any) -> Unit): (Boolean) -> Unit = { enabled ->
    NotificationChannel.entries.forEach { onAction(NotificationsAction.SetNotification(it, enabled)) }
}
