/*
 * Holds one season record decoded from JSON by kotlinx.serialization.
 */
package com.fennovex.officialmotogp.sports_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "id" fills uuid, and any missing key leaves its field null.
 */
@Serializable
data class SeasonDto(
    @SerialName("id")
    val uuid: String? = null,
    val name: String? = null,
    val year: Int? = null,
    val current: Boolean? = null
)
