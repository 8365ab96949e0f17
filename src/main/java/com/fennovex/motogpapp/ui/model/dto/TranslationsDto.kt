/*
 * Holds a country's name per language key; each entry is optional and defaults to null when it is
 * absent.
 */
package com.fennovex.motogpapp.ui.model.dto

data class TranslationsDto(
    val de: String? = null,
    val es: String? = null,
    val fr: String? = null,
    val ja: String? = null,
    val it: String? = null,
    val br: String? = null,
    val pt: String? = null,
    val nl: String? = null,
    val hr: String? = null,
    val fa: String? = null
)
