package app.locale

import androidx.compose.ui.text.intl.Locale

/** The device's current locale, for Compose's case conversions. */
fun currentLocale(): Locale = Locale.current
