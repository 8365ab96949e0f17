package app.notifications.domain

import app.channel.LanguageSettings
import java.util.Locale

class PushNotificationConfigUseCase(
    private val pushNotificationConfigRepository: LanguageSettings
) {
    /** The push service's user takes the device's [locale] (its language and the app language tag). */
    fun execute(locale: Locale) = pushNotificationConfigRepository.setAppLanguage(locale)
}
