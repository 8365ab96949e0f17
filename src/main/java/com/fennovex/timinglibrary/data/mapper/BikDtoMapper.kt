/*
 * Maps each bike DTO to a BikeInfo, copying its b and n fields, singly or for a whole list.
 */
package com.fennovex.timinglibrary.data.mapper

import com.fennovex.timinglibrary.data.dto.BikDto
import com.fennovex.timinglibrary.domain.entity.BikeInfo

class BikDtoMapper {

    /**
     * b: Competition number
     * n: Rider name
     */
    fun toBikeInfo(dto: BikDto) = BikeInfo(
        rid = dto.b,
        name = dto.n
    )

    /**
     * A null list yields an empty list, never null.
     */
    fun toBikeInfo(list: List<BikDto>?): List<BikeInfo> = list?.map { toBikeInfo(it) } ?: emptyList()
}
