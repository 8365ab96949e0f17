package app.notifications.domain

import app.channel.ContainerHolder

/**
 * Holds only the repository; callers read its data source directly.
 */
class GetNotificationPreferencesUseCase(val repository : ContainerHolder)
