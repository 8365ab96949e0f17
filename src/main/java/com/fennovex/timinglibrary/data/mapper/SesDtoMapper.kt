/*
 * Maps session DTOs to SessionInfo entities, resolving the kind against SessionInfoKind
 * identifiers and parsing the start and end dates as yyyyMMdd.
 */
package com.fennovex.timinglibrary.data.mapper

import com.fennovex.timinglibrary.data.dto.SesDto
import com.fennovex.timinglibrary.domain.entity.SessionInfo
import com.fennovex.timinglibrary.domain.entity.SessionInfoKind
import com.fennovex.timinglibrary.utils.DateFormatter

class SesDtoMapper {
    fun toSessionInfo(list: List<SesDto>?) = list?.map { toSessionInfo(it) } ?: emptyList()

    /**
     * An unmatched kind falls back to BLANK. Dates are parsed from the integer's decimal text with
     * no guard. usedAsScore is true only for exactly "L", and intermediateTime only for exactly
     * "1".
     */
    fun toSessionInfo(dto: SesDto) = SessionInfo(
        sessionId = dto.sid,
        kind = SessionInfoKind.values().firstOrNull { it.sessionIdentifier == dto.k } ?: SessionInfoKind.BLANK,
        phase = dto.p,
        name = dto.n,
        shortName = dto.sn,
        startDate = DateFormatter.parse("yyyyMMdd", dto.ds.toString()),
        startTime = dto.ts,
        endDate = DateFormatter.parse("yyyyMMdd", dto.de.toString()),
        endTime = dto.te,
        match = dto.mt,
        numLaps = dto.nl,
        usedAsScore = dto.l == "L",
        intermediateTime = dto.IS == "1"
    )
}
