/*
 * Gives the lowercase country code when preferred and non-blank, otherwise the lowercase language.
 */
package app.model

import java.util.Locale

data class LocaleTag(val locale: Locale, private val preferCountry: Boolean) {
    override fun toString() =
        if (preferCountry) {
            if (!locale.country.isBlank()) locale.country else locale.language
        } else {
            locale.language
        }.lowercase()
}
