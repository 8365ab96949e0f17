package com.lokalise.sdk.api.poko

import e50.a_2
import e50.c_2

/** Class describing the incoming json */
data class LanguageTranslations(

    @c_2("iso")
    @a_2(deserialize = true, serialize = false)
    val iso: String,

    @c_2("items")
    @a_2(deserialize = true, serialize = false)
    val translations: List<Translation>,

    @c_2("is_default")
    @a_2(deserialize = true, serialize = false)
    private val _default: Int

) {
    /**
     * True only when is_default is exactly 1; 0 or any other value gives false.
     */
    val isDefault: Boolean
        get() = _default == 1
}
