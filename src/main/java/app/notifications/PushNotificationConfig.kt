package app.notifications

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether push notifications may be published; ConsentReceiver sets it from the user's consent.
 */
class PushNotificationConfig {
    val pushNotificationsEnabled = MutableStateFlow(false)
}
