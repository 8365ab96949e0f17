/*
 * Converts circuit DTOs into TrackInfo models, copying ip1 to ip3 and always setting length to
 * 100.0.
 */
package com.fennovex.timinglibrary.data.circuit.mapper

import com.fennovex.timinglibrary.domain.model.TrackInfo
import com.fennovex.timinglibrary.data.circuit.dto.CircuitDto

internal class CircuitDtoMapper {

    /**
     * A null list yields an empty list rather than null.
     */
    fun toTrackInfo(dto: List<CircuitDto>?) = dto?.map { toTrackInfo(it) } ?: emptyList()

    fun toTrackInfo(dto: CircuitDto) = TrackInfo(
        ip1 = dto.ip1,
        ip2 = dto.ip2,
        ip3 = dto.ip3,
        length = 100.0
    )
}
