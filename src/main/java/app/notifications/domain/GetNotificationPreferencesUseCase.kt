package app.notifications.domain

import app.channel.ContainerHolder
import com.fennovex.officialmotogp.push_notifications_domain.entity.NotificationPreferences

/**
 * Holds only the repository; callers read its data source directly.
 */
class GetNotificationPreferencesUseCase(val repository : ContainerHolder) {
    /** The stored preferences (the defaults until any are saved). */
    suspend operator fun invoke(): NotificationPreferences = repository.source.fetchPreferences()
}
