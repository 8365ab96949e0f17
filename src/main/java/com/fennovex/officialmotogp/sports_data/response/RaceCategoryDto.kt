package com.fennovex.officialmotogp.sports_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A race category of an event or broadcast, as the sports API sends it.
 */
@Serializable
data class RaceCategoryDto(
    @SerialName("id") val id: String? = null,
    @SerialName("timing_id") val timingId: Int? = null,
    @SerialName("acronym") val acronym: String? = null,
    @SerialName("name") val name: String? = null,
    @SerialName("active") val active: Boolean? = null,
    @SerialName("priority") val priority: Int? = null,
    @SerialName("sequence") val sequence: Long? = null,
)
