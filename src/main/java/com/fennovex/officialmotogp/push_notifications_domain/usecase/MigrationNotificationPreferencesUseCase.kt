package com.fennovex.officialmotogp.push_notifications_domain.usecase

import app.channel.ChannelTagger
import app.channel.ContainerHolder
import app.dispatch6.SupportedLocales

/**
 * Once per install: subscribes the push service to each channel that the stored preferences keep
 * on (tag "<id>-<language>", as a channel's switch does), then marks the migration done.
 */
class MigrationNotificationPreferencesUseCase(
    private val dataStoreRepository: ContainerHolder,
    private val notificationsRepository: ChannelTagger,
) {
    suspend fun execute() {
        val store = dataStoreRepository.source
        val preferences = store.fetchPreferences()
        if (preferences.migrationDone) return
        for (channel in preferences.enabledChannels) {
            notificationsRepository.updateChannelTag("${channel.id}-${SupportedLocales.current()}")
        }
        store.dataStore.updateData { it.copy(migrationDone = true) }
    }
}
