/*
 * Converts WchDto records to WorldChampInfo, translating the one-letter type code into a
 * WorldChampInfoType and copying the other fields unchanged; a null list becomes an empty list.
 */
package com.fennovex.timinglibrary.data.mapper

import com.fennovex.timinglibrary.data.dto.WchDto
import com.fennovex.timinglibrary.domain.entity.WorldChampInfo
import com.fennovex.timinglibrary.domain.entity.WorldChampInfoType

class WchDtoMapper {

    fun toWorldChampInfo(dtoList: List<WchDto>?): List<WorldChampInfo> {
        return dtoList?.let { list -> list.map { wchDto -> toWorldChampInfo(wchDto) } } ?: emptyList()
    }

    fun toWorldChampInfo(dto: WchDto): WorldChampInfo {
        // Matching is exact and case-sensitive: "d", null or any unlisted code all map to BLANK.
        val enumType = when(dto.t){
            "D" ->  WorldChampInfoType.DRIVERS
            "L" ->  WorldChampInfoType.DRIVERS_AT_LAP
            "R" ->  WorldChampInfoType.ROOKIE
            "C" ->  WorldChampInfoType.CONSTRUCTORS
            "T" ->  WorldChampInfoType.TEAMS
            "I" -> WorldChampInfoType.SPONSOREDTEAM
            else -> WorldChampInfoType.BLANK
        }
        // Arguments are positional, so their order must follow the WorldChampInfo constructor.
        return WorldChampInfo(
            enumType,
            dto.p,
            dto.rid,
            dto.pt,
            dto.gf,
            dto.gp)
    }
}
