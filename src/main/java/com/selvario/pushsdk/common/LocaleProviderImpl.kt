package com.selvario.pushsdk.common

import android.view.inputmethod.InputMethodManager
import java.util.Locale
import java.util.TimeZone

internal class LocaleProviderImpl(
    private val inputMethodManager: InputMethodManager
) : LocaleProvider {
    override fun country(): String {
        return Locale.getDefault().country
    }

    override fun deviceLanguage(): String {
        return Locale.getDefault().language
    }

    /**
     * Returns a language display name in the device locale, such as "English", not a language
     * code; null while no keyboard is active.
     */
    override fun getKeyboardLanguage(): String? {
        val subtype = inputMethodManager.currentInputMethodSubtype ?: return null
        return Locale.forLanguageTag(subtype.languageTag).displayLanguage
    }

    /**
     * Returns a zone ID such as "Europe/London", not a UTC offset.
     */
    override fun timezone(): String {
        return TimeZone.getDefault().id
    }

}
