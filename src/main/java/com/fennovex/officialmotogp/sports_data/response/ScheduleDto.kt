/*
 * Decodes a schedule: a list of day options and the selected_day number.
 */
package com.fennovex.officialmotogp.sports_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScheduleDto(
    var options: List<ScheduleOptionsDto>? = null,
    @SerialName("selected_day")
    var selectedDay: Int? = null
)
