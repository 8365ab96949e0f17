package app.notifications.domain

import app.channel.LanguageSettings

class PushNotificationConfigUseCase(
    val repository: LanguageSettings
)
