/*
 * Holds a ChannelTagger as a private field and declares no methods.
 */
package app.notifications.domain

import app.channel.ChannelTagger

class NotificationChannelUseCase(
    private val notificationsRepository: ChannelTagger,
    name: String?,
)
