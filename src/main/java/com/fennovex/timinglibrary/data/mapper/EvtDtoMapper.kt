package com.fennovex.timinglibrary.data.mapper

import com.fennovex.timinglibrary.data.dto.EvtDto
import com.fennovex.timinglibrary.domain.entity.EventInfo

class EvtDtoMapper {

    /**
     * eid: Event Identifier
     * n: Name of the event
     * sn: Short/abbreviated name of the event
     */
    fun toEventInfo(dto: EvtDto) = EventInfo(
        eid = dto.eid,
        name = dto.n,
        shortName = dto.sn
    )

    /**
     * A null list maps to an empty list, so callers never receive null.
     */
    fun toEventInfo(list: List<EvtDto>?): List<EventInfo> = list?.map { toEventInfo(it) } ?: emptyList()
}
