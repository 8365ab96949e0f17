/*
 * Decodes a country record; the JSON key region_iso fills regionIso, and any absent field stays
 * null.
 */
package com.fennovex.officialmotogp.sports_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CountryDto(
    val iso: String? = null,
    val name: String? = null,
    @SerialName("region_iso")
    val regionIso: String? = null
)
