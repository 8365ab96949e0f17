/*
 * Converts record DTOs into RecordInfo entities, decoding the one-letter kind code into a
 * RecordInfoKind and scaling the raw value according to that kind.
 */
package com.fennovex.timinglibrary.data.mapper

import com.fennovex.timinglibrary.data.dto.RecDto
import com.fennovex.timinglibrary.domain.entity.RecordInfo
import com.fennovex.timinglibrary.domain.entity.RecordInfoKind

class RecDtoMapper {
    /**
     * A null list maps to an empty list; otherwise each element goes through the single-DTO
     * overload, keeping its order.
     */
    fun toRecordInfo(list: List<RecDto>?) = list?.map { toRecordInfo(it) } ?: emptyList()

    /**
     * The value divisor repeats the kind lookup. Only code "S" divides by 100; every other code,
     * unknown ones included, divides by 10. So v = 1234 gives 12.34 for "S" and 123.4 for "P".
     */
    fun toRecordInfo(dto: RecDto) = RecordInfo(
        kind = when (dto.k) {
            "P" -> RecordInfoKind.POLE
            "F" -> RecordInfoKind.FASTEST_LAP
            "R" -> RecordInfoKind.CIRCUIT_RECORD
            "S" -> RecordInfoKind.SPEED
            else -> RecordInfoKind.BLANK
        },
        session = dto.s,
        riderId = dto.rid,
        value = if (RecordInfoKind.SPEED == when (dto.k) {
                "P" -> RecordInfoKind.POLE
                "F" -> RecordInfoKind.FASTEST_LAP
                "R" -> RecordInfoKind.CIRCUIT_RECORD
                "S" -> RecordInfoKind.SPEED
                else -> RecordInfoKind.BLANK
            }) dto.v / 100f else dto.v / 10f
    )
}
