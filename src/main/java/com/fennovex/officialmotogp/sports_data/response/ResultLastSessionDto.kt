/*
 * Models a session record from a sports data response, mapping the JSON keys date_end, date_start
 * and shortname onto camelCase properties.
 */
package com.fennovex.officialmotogp.sports_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so JSON lacking any key still decodes, and dates stay unparsed
 * strings.
 */
@Serializable
data class ResultLastSessionDto(
    val id: String? = null,
    val kind: String? = null,
    @SerialName("date_end")
    val dateEnd: String? = null,
    @SerialName("date_start")
    val dateStart: String? = null,
    val name: String? = null,
    @SerialName("shortname")
    val shortName: String? = null,
    val category: CategoryDto? = null,
    val event: EventDto? = null
)
