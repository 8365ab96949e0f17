/*
 * Maps rider DTOs to RiderInfo entities, copying the fields as they are and parsing the birthday
 * from a yyyyMMdd integer.
 */
package com.fennovex.timinglibrary.data.mapper

import com.fennovex.timinglibrary.data.dto.RidDto
import com.fennovex.timinglibrary.domain.entity.RiderInfo
import com.fennovex.timinglibrary.utils.DateFormatter

class RidDtoMapper {
    fun toRiderInfo(list: List<RidDto>?) = list?.map { toRiderInfo(it) } ?: emptyList()

    /**
     * A birthday that is zero or negative is replaced by a zero-filled string before parsing; db =
     * 19950412 is parsed from "19950412".
     */
    fun toRiderInfo(dto: RidDto) = RiderInfo(
        riderId = dto.rid,
        name = dto.n,
        surname = dto.sn,
        birthdayDate = (if (dto.db > 0) dto.db.toString() else "00000000").let { DateFormatter.parse("yyyyMMdd", it) },
        birthdayPlace = dto.pb,
        nation = dto.na,
        machine = dto.f,
        category = dto.num,
        shortName = dto.shn,
        shortNationName = dto.a
    )
}
