/*
 * Decodes one schedule day option; only day_suffix and gp_day are renamed, so other JSON keys must
 * match property names.
 */
package com.fennovex.officialmotogp.sports_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScheduleOptionsDto(
    var date: Long? = null,
    var dateStart: String? = null,
    var name: String? = null,
    var day: Int? = null,
    var month: String? = null,
    @SerialName("day_suffix") var daySuffix: String? = null,
    @SerialName("gp_day") var gpDay: Int? = null
)
