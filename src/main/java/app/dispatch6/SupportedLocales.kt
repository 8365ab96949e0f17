package app.dispatch6

import app.model.LocaleTag
import java.util.Locale

object SupportedLocales {
    val supportedLocales: List<LocaleTag>

    val defaultLocale: Locale

    @JvmField val defaultLanguage: String

    init {
        // The first supported locale doubles as the fallback locale
        val english = LocaleHelper.createLocale("en", "GB")
        // findSupported takes the first entry whose language matches, so list order would decide
        // ties; each language appears once here.
        supportedLocales = listOf(
            LocaleTag(english, false),
            LocaleTag(LocaleHelper.createLocale("es", "ES"), false),
            LocaleTag(LocaleHelper.createLocale("it", "IT"), false),
            LocaleTag(LocaleHelper.createLocale("fr", "FR"), false),
            LocaleTag(LocaleHelper.createLocale("ja", "JP"), false),
            LocaleTag(LocaleHelper.createLocale("de", "DE"), false),
            LocaleTag(LocaleHelper.createLocale("pt", "BR"), false),
            LocaleTag(LocaleHelper.createLocale("id", "ID"), true)
        )
        defaultLocale = english
        // Resolves to "en", the language of the fallback locale.
        defaultLanguage = defaultLocale.language
    }

    /** The first supported locale, which is also the fallback. */
    fun defaultSupported(): LocaleTag = supportedLocales.first()

    /** The first supported locale with the language of [locale]; the default one when none has it. */
    fun fromLocale(locale: Locale): LocaleTag =
        supportedLocales.firstOrNull { it.locale.language == locale.language } ?: defaultSupported()

    /** The supported locale that the device's current locale selects. */
    fun effectiveLocale(): Locale = fromLocale(Locale.getDefault()).locale
    /** The language of the supported locale that the device's locale picks, e.g. "en". */
    fun current(): String = LocaleHelper.defaultSupported().locale.language
}
