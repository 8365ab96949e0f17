/*
 * Lists the app's selectable locales in a fixed order, each marked as beta or not.
 */
package app.locale2

import app.model.LocaleTag
import java.util.Locale

abstract class SupportedLocales {

    companion object {

        /**
         * Only the last entry is beta. The Locale constructor lower-cases the language and
         * upper-cases the country, so "hi", "in" ends up as hi_IN.
         */
        val supportedLocales: List<LocaleTag> = listOf(
            LocaleTag(Locale.ENGLISH, isBeta = false),
            LocaleTag(Locale("es"), isBeta = false),
            LocaleTag(Locale.ITALIAN, isBeta = false),
            LocaleTag(Locale.FRENCH, isBeta = false),
            LocaleTag(Locale.JAPANESE, isBeta = false),
            LocaleTag(Locale.GERMAN, isBeta = false),

            LocaleTag(Locale("ms"), isBeta = false),
            LocaleTag(Locale("pt"), isBeta = false),
            LocaleTag(Locale("nl"), isBeta = false),
            LocaleTag(Locale("hi", "in"), isBeta = false),
            LocaleTag(Locale("th"), isBeta = false),
            LocaleTag(Locale("ar", "qa"), isBeta = false),

            LocaleTag(Locale("in", "ID"), isBeta = true)
        )
    }
}
