/*
 * Keeps a ChannelTagger and a CompositeHelper as private fields and declares no methods.
 */
package app.notifications.domain

import app.channel.ChannelTagger
import app.consent2.CompositeHelper

class NotificationSettingsUseCase (
    private  val notificationsRepository: ChannelTagger,
    private  val preferencesSource: CompositeHelper
)
