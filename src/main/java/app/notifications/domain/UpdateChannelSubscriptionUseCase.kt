/*
 * Turns one notification channel on or off. It reads the current preferences, adds the channel to
 * or removes it from the enabled channels, and writes the result to the data store. It then adds
 * or removes a push tag built from the channel id and the current locale, always after the store
 * write.
 */
package app.notifications.domain

import com.fennovex.officialmotogp.push_notifications_domain.entity.NotificationChannel
import app.channel.ChannelTagger
import app.channel.ContainerHolder
import com.onesignal.OneSignal
import app.dispatch6.SupportedLocales
import com.fennovex.officialmotogp.push_notifications_domain.entity.NotificationPreferences

class UpdateChannelSubscriptionUseCase (
    private val getNotificationPreferencesUseCase: GetNotificationPreferencesUseCase,
    private val notificationsRepository: ChannelTagger,
    private val dataStoreRepository: ContainerHolder
) {
    suspend fun setChannelEnabled(channel: NotificationChannel, enabled: Boolean) {
        val current =
            getNotificationPreferencesUseCase()

        val updatedChannels = if (enabled) {
            current.enabledChannels + channel
        } else {
            current.enabledChannels - channel
        }

        // A new object is built from the updated channels and the unchanged migrationDone flag,
        // rather than changing current.
        val updatedPreferences = NotificationPreferences(
            enabledChannels = updatedChannels,
            migrationDone = current.migrationDone
        )

        dataStoreRepository.source.dataStore.updateData { updatedPreferences }

        if (enabled) {
            // The tag key is the channel id, a hyphen and the current locale. Enabling goes
            // through ChannelTagger, while disabling calls OneSignal directly with the same key.
            notificationsRepository.updateChannelTag(channelId = "${channel.id}-${SupportedLocales.current()}")
        } else {
            OneSignal.User.removeTag("${channel.id}-${SupportedLocales.current()}")
        }
    }
}
