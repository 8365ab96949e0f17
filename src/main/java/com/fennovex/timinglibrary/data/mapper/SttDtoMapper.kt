/*
 * Maps session statistics DTOs to SessionStatisticsInfo, decoding the type code and scaling the
 * time.
 */
package com.fennovex.timinglibrary.data.mapper

import com.fennovex.timinglibrary.data.dto.SttDto
import com.fennovex.timinglibrary.domain.entity.SessionStatisticsInfo
import com.fennovex.timinglibrary.domain.entity.SessionStatisticsInfoType

class SttDtoMapper {
    fun toSessionStatisticsInfo(list: List<SttDto>?) = list?.map { toSessionStatisticsInfo(it) } ?: emptyList()

    /**
     * Only "QT" and "QP" are recognised; anything else gives BLANK. Time is tm / 10L with
     * truncation, so tm = 9127 gives 912.
     */
    fun toSessionStatisticsInfo(dto: SttDto) = SessionStatisticsInfo(
        type = when (dto.t) {
            "QT" -> SessionStatisticsInfoType.QUALIFICATION_TIME
            "QP" -> SessionStatisticsInfoType.QUALIFICATION_PROMOTION_TIME
            else -> SessionStatisticsInfoType.BLANK
        },
        time = dto.tm / 10L,
        lap = dto.l,
        riderId = dto.rid,
        entry = dto.e
    )
}
