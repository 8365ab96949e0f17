/*
 * Maps track DTOs to TrackInfo entities, decoding the grid side and copying every other field
 * without scaling.
 */
package com.fennovex.timinglibrary.data.mapper

import com.fennovex.timinglibrary.data.dto.TckDto
import com.fennovex.timinglibrary.domain.entity.TrackInfo
import com.fennovex.timinglibrary.domain.entity.TrackInfoGrid

class TckDtoMapper {
    fun toTrackInfo(list: List<TckDto>?) = list?.map { toTrackInfo(it) } ?: emptyList()

    /**
     * "R" gives RIGHT and "L" gives LEFT. Any other value, lowercase included, gives BLANK.
     */
    fun toTrackInfo(dto: TckDto) = TrackInfo(
        trackId = dto.tkid,
        name = dto.n,
        place = dto.p,
        nation = dto.nat,
        length = dto.l,
        grid = when (dto.fg) {
            "R" -> TrackInfoGrid.RIGHT
            "L" -> TrackInfoGrid.LEFT
            else -> TrackInfoGrid.BLANK
        },
        maxSpeed = dto.ms,
        circuitSpeed = dto.lc,
        riderSpeed = dto.rc,
    )
}
