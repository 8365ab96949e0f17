package com.fennovex.timinglibrary.data.mapper

import com.fennovex.timinglibrary.data.dto.ClkDto
import com.fennovex.timinglibrary.domain.entity.ClockInfo

/**
 * Both fields are divided by 10 to turn tenths of a second into seconds, e.g. 1200 becomes 120.
 */
class ClkDtoMapper {

    /**
     * l: Time limit (in tenths of a second and -1 if not defined).
     * s: Time from the current (in tenths of a second and -1 if not calculated yet).
     */
    fun toClockInfo(dto: ClkDto) = ClockInfo(
        limit = dto.l / 10,
        elapsed = dto.s / 10
    )

    /**
     * A null list yields an empty list.
     */
    fun toClockInfo(list: List<ClkDto>?): List<ClockInfo> = list?.map { toClockInfo(it) } ?: emptyList()
}
