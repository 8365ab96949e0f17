package com.fennovex.timinglibrary.data.mapper

import com.fennovex.timinglibrary.data.dto.BoxDto
import com.fennovex.timinglibrary.domain.entity.BoxInfo
import com.fennovex.timinglibrary.domain.entity.BoxInfoSituation

/**
 * Unknown or missing situation codes become BLANK rather than causing a failure.
 */
class BoxDtoMapper {

    /**
     * rid: Competition Number
     * s: Situation (T == On track, B == In pit lane, anything else is blank)
     */
    fun toBoxInfo(dto: BoxDto) = BoxInfo(
        rid = dto.rid,
        situation = when(dto.s) {
            "T" -> BoxInfoSituation.BOX_SITUATION_ON_TRACK
            "B" -> BoxInfoSituation.BOX_SITUATION_IN_PIT_LINE
            else -> BoxInfoSituation.BLANK
        }
    )

    /**
     * A null list yields an empty list; each element is decoded by the single-item overload.
     */
    fun toBoxInfo(list: List<BoxDto>?): List<BoxInfo> = list?.map { toBoxInfo(it) } ?: emptyList()
}
