package app.channel

import app.dispatch6.SupportedLocales
import com.onesignal.OneSignal
import java.util.Locale

class LanguageSettings(
) {
	var languageApplied = false

	fun setAppLanguage(newLocale: Locale) {
		with(OneSignal.User) {
			setLanguage(newLocale.language)

			// The language is set from the raw locale, but the tag uses its SupportedLocales
			// match.
			val supportedLocale = SupportedLocales.fromLocale(newLocale)
			addTag("app_language", supportedLocale.locale.language)
		}
	}

	/** Whether the push service may deliver notifications to this device (its push subscription). */
	fun setNotificationsEnabled(enabled: Boolean) {
		if (enabled) OneSignal.User.pushSubscription.optIn() else OneSignal.User.pushSubscription.optOut()
	}

	/** Whether the push service holds its in-app messages back. */
	fun setInAppMessagesPaused(paused: Boolean) {
		OneSignal.InAppMessages.paused = paused
	}

	companion object
}
