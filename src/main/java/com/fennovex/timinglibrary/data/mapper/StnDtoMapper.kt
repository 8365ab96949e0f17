/*
 * Maps standing DTOs to StandingInfo entities. It resolves the standing type first by
 * abbreviation, and that type then decides how the status and sub-status codes are read. Time,
 * speed and gap fields are rescaled, and single-letter markers become booleans.
 */
package com.fennovex.timinglibrary.data.mapper

import com.fennovex.timinglibrary.data.dto.StnDto
import com.fennovex.timinglibrary.domain.entity.StandingInfo
import com.fennovex.timinglibrary.domain.entity.StandingInfoGroup
import com.fennovex.timinglibrary.domain.entity.StandingInfoStatus
import com.fennovex.timinglibrary.domain.entity.StandingInfoSubStatus
import com.fennovex.timinglibrary.domain.entity.StandingInfoType

class StnDtoMapper {
    fun toStandingInfo(list: List<StnDto>?) = list?.map { toStandingInfo(it) } ?: emptyList()

    /**
     * bestLapTime multiplies tm by 10 (tm = 9123 gives 91230), averageSpeed is avs / 100f (avs =
     * 15678 gives 156.78), and the gaps use integer division by 10 that truncates (gf = 1234 gives
     * 123). The booleans are true only on their exact letters.
     */
    fun toStandingInfo(dto: StnDto) = StandingInfo(
        infoType = StandingInfoType.values().firstOrNull { it.abbrev == dto.t } ?: StandingInfoType.BLANK,
        order = dto.o,
        position = dto.p,
        riderId = dto.rid,
        teamId = dto.tid,
        manufacturerId = dto.bid,
        bestLapTime = dto.tm * 10L,
        bestLapNumber = dto.l,
        averageSpeed = dto.avs / 100f,
        status = dto.s.let {
           // A status equal to GRID_RESERVE's abbreviation is ambiguous, so the type lookup is
           // repeated to split it.
           if (it == StandingInfoStatus.GRID_RESERVE.abbrev) {
                if (
                    (StandingInfoType.values().firstOrNull { type -> type.abbrev == dto.t }
                        ?: StandingInfoType.BLANK) == StandingInfoType.GRID
                ) {
                    // Only a type that resolves to GRID keeps GRID_RESERVE.
                    StandingInfoStatus.GRID_RESERVE
                } else {
                    // Any other type, including an unmatched one, turns the same code into
                    // RESERVE.
                    StandingInfoStatus.RESERVE
                }
            } else {
                // Every other status is looked up by abbreviation, with BLANK when nothing
                // matches.
                StandingInfoStatus.values().firstOrNull { it.abbrev == dto.s } ?: StandingInfoStatus.BLANK
            }
        },
        subStatus = if (StandingInfoType.values().firstOrNull { it.abbrev == dto.t } == StandingInfoType.GRID) {
            // The sub-status is decoded only for GRID standings.
            StandingInfoSubStatus.values().firstOrNull { dto.ss == it.abbrev } ?: StandingInfoSubStatus.BLANK
        } else {
            // For every non-GRID type, ss is ignored whatever its value.
            StandingInfoSubStatus.BLANK
        },
        gap = dto.gf / 10L,
        gapPlace = dto.gp / 10L,
        gapLaps = dto.glf,
        gapPlaceLaps = dto.glp,
        group = StandingInfoGroup.values().firstOrNull { it.abbrev == dto.g } ?: StandingInfoGroup.BLANK,
        inLap = dto.f == "C",
        pitLaneAction = dto.pt == "P",
        compoundSign = dto.bs,
        pitStopCount = dto.gpp,
        penaltyOrChronoPresent = dto.pq == "P",
    )
}
