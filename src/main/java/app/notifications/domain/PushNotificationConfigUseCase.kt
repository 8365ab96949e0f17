package app.notifications.domain

import app.channel.LanguageSettings

class PushNotificationConfigUseCase(
    private val pushNotificationConfigRepository: LanguageSettings
)
