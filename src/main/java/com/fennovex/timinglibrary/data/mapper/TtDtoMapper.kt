/*
 * Converts TtDto records into IntermediateInfo entities, one output per input in the same order,
 * by scaling some numeric fields and turning string markers into booleans.
 */
package com.fennovex.timinglibrary.data.mapper

import com.fennovex.timinglibrary.data.dto.TtDto
import com.fennovex.timinglibrary.domain.entity.IntermediateInfo

class TtDtoMapper {

    fun toIntermediateInfo(dtoList: List<TtDto>?): List<IntermediateInfo> {
        // A null list yields an empty list rather than null.
        return dtoList?.let { list -> list.map { ttDto -> toIntermediateInfo(ttDto) } } ?: emptyList()
    }

    /**
     * ps divided by 100f gives a Float, so 250 becomes 2.5f; each flag is true only on an exact,
     * case-sensitive "L" or "B" match, so null or any other text gives false.
     */
    fun toIntermediateInfo(dto: TtDto) =
        IntermediateInfo(
            dto.rid,
            dto.tn,
            dto.nl,
            dto.pt / 10,
            dto.ps / 100f,
            dto.tt / 10,
            dto.ttt / 10,
            dto.fg / 10,
            dto.lfg / 10,
            dto.l == "L",
            dto.b == "B",
            dto.f =="B",
            dto.lb =="B",
            dto.lf =="B",
            dto.btt =="B",
            dto.ftt =="B",
            dto.cb =="B",
            dto.cf =="B"
        )
}
