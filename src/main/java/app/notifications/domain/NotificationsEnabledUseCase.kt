package app.notifications.domain

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.channel.LanguageSettings

/**
 * The application's notification use case (AppComponent.createNotificationUseCase): tells the push
 * service whether the system lets the app post notifications, which the user may have changed in
 * the system settings while the app was away.
 */
class NotificationsEnabledUseCase(
    private val context: Context,
    private val pushNotificationRepository: LanguageSettings,
) {
    fun execute() {
        pushNotificationRepository.setNotificationsEnabled(
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        )
    }
}
