package com.fennovex.timinglibrary.data.mapper

import com.fennovex.timinglibrary.data.dto.ClkDto
import com.fennovex.timinglibrary.domain.entity.ClockInfo

/**
 * Both fields are divided by 10 to turn tenths of a second into seconds, e.g. 1200 becomes 120; the -1 sentinel is kept as is.
 */
class ClkDtoMapper {

    /**
     * l: Time limit (in tenths of a second and -1 if not defined).
     * s: Time from the current (in tenths of a second and -1 if not calculated yet).
     */
    fun toClockInfo(dto: ClkDto) = ClockInfo(
        limit = if (dto.l < 0) dto.l else dto.l / 10,
        elapsed = if (dto.s < 0) dto.s else dto.s / 10
    )

    /**
     * A null list yields an empty list.
     */
    fun toClockInfo(list: List<ClkDto>?): List<ClockInfo> = list?.map { toClockInfo(it) } ?: emptyList()
}
