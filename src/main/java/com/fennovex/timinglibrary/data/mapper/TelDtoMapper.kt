/*
 * Maps telemetry DTOs to TelemetryInfo, copying elapsed and dividing the gap by 10 as a float, so
 * g = 25 gives 2.5.
 */
package com.fennovex.timinglibrary.data.mapper

import com.fennovex.timinglibrary.data.dto.TelDto
import com.fennovex.timinglibrary.domain.entity.TelemetryInfo

class TelDtoMapper {
    fun toTelemetryInfo(list: List<TelDto>?) = list?.map { toTelemetryInfo(it) } ?: emptyList()

    fun toTelemetryInfo(dto: TelDto) = TelemetryInfo(
        elapsed = dto.r,
        gap = dto.g / 10f
    )
}
