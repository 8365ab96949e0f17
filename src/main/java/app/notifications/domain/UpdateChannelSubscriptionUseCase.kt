package app.notifications.domain

import activity.Channel
import app.channel.ChannelTagger
import app.channel.ContainerHolder
import app.datafetch.DataFetchClient
import app.dispatch6.SupportedLocales
import com.fennovex.officialmotogp.push_notifications_domain.entity.NotificationPreferences

class UpdateChannelSubscriptionUseCase (
    private val getNotificationPreferencesUseCase: GetNotificationPreferencesUseCase,
    private val notificationsRepository: ChannelTagger,
    private val dataStoreRepository: ContainerHolder
) {
    /**
     * Toggles one channel in the stored preferences, keeping migrationDone, then updates the push
     * tag.
     */
    suspend fun setChannelEnabled(channel: Channel, enabled: Boolean) {
        val current =
            getNotificationPreferencesUseCase.repository.dataSource.getNotificationPreferences()

        val updatedChannels = if (enabled) {
            current.enabledChannels + channel
        } else {
            current.enabledChannels - channel
        }

        val updatedPreferences = NotificationPreferences(
            enabledChannels = updatedChannels,
            migrationDone = current.migrationDone
        )

        // Stored before the tag call, so a failing tag update still keeps the new choice.
        dataStoreRepository.dataSource.dataStore.updateData { updatedPreferences }

        if (enabled) {
            // Tag is id plus language, e.g. id 7 with language L gives "7-L".
            notificationsRepository.updateChannelTag(channel = "${channel.id}-${SupportedLocales.currentLanguage()}")
        } else {
            DataFetchClient.getInstance().removeTag("${channel.id}-${SupportedLocales.currentLanguage()}")
        }
    }
}
