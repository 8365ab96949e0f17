/*
 * Holds one country's name, alpha2Code, calling codes and translated names.
 */
package com.fennovex.motogpapp.ui.model.dto

data class CountryDto(
    val name: String,
    val alpha2Code: String,
    val callingCodes: List<String>,
    val translations: TranslationsDto
)
