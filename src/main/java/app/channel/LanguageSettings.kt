package app.channel

import app.dispatch6.SupportedLocales
import app.push.PushService
import java.util.Locale

class LanguageSettings(
) {
	var languageApplied = false

	fun setAppLanguage(newLocale: Locale) {
		with(PushService.currentUser()) {
			setLanguage(newLocale.language)

			// The language is set from the raw locale, but the tag uses its SupportedLocales
			// match.
			val supportedLocale = SupportedLocales.fromLocale(newLocale)
			addTag("app_language", supportedLocale.locale.language)
		}
	}

	companion object
}
