/*
 * Matches the device's first preferred locale to a supported locale by language, ignoring case,
 * and falls back to the default supported locale when none matches. The result is exposed as a
 * tag, as the tag's text form, or as a locale in which Japanese gives way to English.
 */
package app.dispatch6

import android.os.LocaleList
import app.model.LocaleTag
import java.util.Locale

object LocaleHelper {
    fun createLocale(language: String, region: String): Locale {
        return Locale.Builder()
            .setLanguageTag(language)
            .setRegion(region)
            .build()
    }

    fun findSupported(locale: Locale): LocaleTag {
        return SupportedLocales.supportedLocales.firstOrNull { it.locale.language.equals(locale.language, ignoreCase = true) }
            ?: LocaleTag(SupportedLocales.defaultLocale, false)
    }

    fun defaultSupported(): LocaleTag {
        val systemLocale = LocaleList.getDefault().get(0)
        return findSupported(systemLocale)
    }

    fun describe(): String = defaultSupported().toString()

    fun effectiveLocale(): Locale {
        val tag = defaultSupported()
        return if (tag.locale == Locale.JAPANESE || tag.locale == Locale.JAPAN) Locale.ENGLISH else tag.locale
    }
}
