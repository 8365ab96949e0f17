/*
 * Maps session status DTOs to SessionStatusInfo, whose only field is the status decoded from a
 * one-letter code.
 */
package com.fennovex.timinglibrary.data.mapper

import com.fennovex.timinglibrary.data.dto.SstDto
import com.fennovex.timinglibrary.domain.entity.SessionStatusInfo
import com.fennovex.timinglibrary.domain.entity.SessionStatusInfoStatus

class SstDtoMapper {
    /**
     * A null list gives an empty list; otherwise each DTO is mapped in order.
     */
    fun toSessionStatusInfo(list: List<SstDto>?) = list?.map { toSessionStatusInfo(it) } ?: emptyList()

    /**
     * Seven letters are recognised, and matching is case-sensitive, so "n", an empty value or any
     * other letter gives BLANK.
     */
    fun toSessionStatusInfo(dto: SstDto) = SessionStatusInfo(
        status = when (dto.s) {
            "N" -> SessionStatusInfoStatus.NOT_STARTED
            "S" -> SessionStatusInfoStatus.STARTED
            "R" -> SessionStatusInfoStatus.RESTARTED
            "F" -> SessionStatusInfoStatus.FINISHED
            "I" -> SessionStatusInfoStatus.INTERRUPTED
            "C" -> SessionStatusInfoStatus.CHEQ_FLAG
            "U" -> SessionStatusInfoStatus.NEUTRALIZED
            else -> SessionStatusInfoStatus.BLANK
        }
    )
}
