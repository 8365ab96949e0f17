/*
 * Maps team DTOs to TeamInfo entities, copying the id and name and decoding the team type from a
 * single letter.
 */
package com.fennovex.timinglibrary.data.mapper

import com.fennovex.timinglibrary.data.dto.TeaDto
import com.fennovex.timinglibrary.domain.entity.TeamInfo
import com.fennovex.timinglibrary.domain.entity.TeamInfoType

class TeaDtoMapper {
    fun toTeamInfo(list: List<TeaDto>?) = list?.map { toTeamInfo(it) } ?: emptyList()

    /**
     * "T" maps to TEAM_WC and "I" to SPONSORED_TEAM; every other code gives BLANK.
     */
    fun toTeamInfo(dto: TeaDto) = TeamInfo(
        teamId = dto.tid,
        name = dto.n,
        teamType = when (dto.t) {
            "T" -> TeamInfoType.TEAM_WC
            "I" -> TeamInfoType.SPONSORED_TEAM
            else -> TeamInfoType.BLANK
        }
    )
}
