/*
 * Maps speed DTOs to SpeedInfo entities, scaling the time and turning single-letter markers into
 * booleans and the speed type code into an enum.
 */
package com.fennovex.timinglibrary.data.mapper

import com.fennovex.timinglibrary.data.dto.SpdDto
import com.fennovex.timinglibrary.domain.entity.SpeedInfo
import com.fennovex.timinglibrary.domain.entity.SpeedInfoType

class SpdDtoMapper {
    fun toSpeedInfo(list: List<SpdDto>?) = list?.map { toSpeedInfo(it) } ?: emptyList()

    /**
     * Time is ts / 100f, so ts = 9150 gives 91.5. Each flag is true only on its exact letter. Only
     * "AS", "BS" and "VM" map to a speed type; anything else gives BLANK.
     */
    fun toSpeedInfo(dto: SpdDto) = SpeedInfo(
        riderId = dto.rid,
        lap = dto.nl,
        time = dto.ts / 100f,
        value = dto.pt,
        valueFlag = dto.l == "L",
        pitLane = dto.b == "B",
        fictive = dto.f == "F",
        valueCaption = when (dto.st) {
            "AS" -> SpeedInfoType.AVERAGE_SPEED
            "BS" -> SpeedInfoType.SPEED_IN_PIT_LANE
            "VM" -> SpeedInfoType.TOP_SPEED
            else -> SpeedInfoType.BLANK
        },
        split = dto.ss
    )
}
