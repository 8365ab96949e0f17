package com.fennovex.timinglibrary.data.mapper

import com.fennovex.timinglibrary.data.dto.LapDto
import com.fennovex.timinglibrary.domain.entity.LapInfo

/**
 * Each flag is true only when its field holds exactly the documented letter; blank, null or any
 * other value gives false. Speed uses float division, e.g. 31250 hundredths becomes 312.5 km/h.
 */
class LapDtoMapper {

    /**
     * rid:Competition number
     * n:Name of the competitor /team
     * sn:Time of the lap (in tenths of a second)
     * s:Average speed in km/h (in hundredths)
     * l:Best lap (L) (blank otherwise)
     * b:Competitor's best time (B) (blank otherwise)
     * f:Fastest lap (F) (blank otherwise)
     * cb:Competitor's best time lap (B) (blank otherwise)
     * cf:Competitor's fastest lap (F) (blank otherwise)
     * bs:Start lap (S) (blank otherwise)
     * be:End lap (E) (blank otherwise)
     * pq:P (blank otherwise)
     */

    fun toLapInfo(dto: LapDto) = LapInfo(
        rid = dto.rid,
        riderName = dto.n,
        time = dto.sn / 10,                 // tenths of a second to seconds
        sessionLap = dto.p / 10,
        speed = dto.s / 100f,               // In Km/H
        bestLap = dto.l == "L",             // L = Blank otherwise
        bestTime = dto.b == "B",            // B = Blank otherwise
        fastestLap = dto.f == "F",          // F = Blank otherwise
        competitorBestTime = dto.cb == "B", // B = Blank otherwise
        competitorFastestLap = dto.cf == "F",// F = Blank otherwise
        bikeStartLap = dto.bs == "S",       // S = Blank otherwise
        bikeEndLap = dto.be == "E",         // E = Blank otherwise
        pitQueue = dto.pq == "P",           // P = Blank otherwise
    )

    /**
     * A null list yields an empty list.
     */
    fun toLapInfo(list: List<LapDto>?): List<LapInfo> = list?.map { toLapInfo(it) } ?: emptyList()
}
