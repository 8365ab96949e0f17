/*
 * Maps circuit DTOs to TrackInfo, singly or as a list whose elements each go through the
 * single-item overload.
 */
package com.fennovex.timinglibrary.data.api.mapper

import com.fennovex.timinglibrary.data.api.dto.CircuitDto
import com.fennovex.timinglibrary.domain.model.TrackInfo

class CircuitDtoMapper {
    /**
     * A null list gives an empty list, never null.
     */
    fun toTrackInfo(dto: List<CircuitDto>?): List<TrackInfo> =
        dto?.map { toTrackInfo(it) }
            ?: emptyList()

    /**
     * length is always 100.0 here and is not taken from the DTO.
     */
    fun toTrackInfo(dto: CircuitDto): TrackInfo = TrackInfo(
        ip1 = dto.ip1,
        ip2 = dto.ip2,
        ip3 = dto.ip3,
        length = 100.0,
    )
}
