package com.fennovex.timinglibrary.data.mapper

import com.fennovex.timinglibrary.data.dto.ChDto
import com.fennovex.timinglibrary.domain.entity.ChampInfo

/**
 * Fields are copied one to one with no conversion or validation.
 */
class ChDtoMapper {

    /**
     * c: Championship code
     * n: Name of the championship
     * sn: Short/abbreviated name of the championship
     */
    fun toChampInfo(dto: ChDto) = ChampInfo(
        code = dto.c,
        name = dto.n,
        shortName = dto.sn
    )

    /**
     * A null list maps to an empty list, so callers never receive null.
     */
    fun toChampInfo(list: List<ChDto>?): List<ChampInfo> = list?.map { toChampInfo(it) } ?: emptyList()
}
