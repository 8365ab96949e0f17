package com.fennovex.timinglibrary.data.mapper

import com.fennovex.timinglibrary.data.dto.MsgDto
import com.fennovex.timinglibrary.domain.entity.MessageInfo
import com.fennovex.timinglibrary.domain.entity.MessageInfoAction
import com.fennovex.timinglibrary.domain.entity.MessageInfoKind
import com.fennovex.timinglibrary.domain.entity.MessageInfoLanguage
import com.fennovex.timinglibrary.domain.entity.MessageInfoValidity

class MsgDtoMapper {

    /**
     * k: Kind: 1 == Timing Monitor 2 == Wap 3 == Web
     * a: Action: 0 == Clear all 1 == Add 2 == Modify 3 == Delete
     * m: Message Identifier
     * v: Validity: F == Flash O == Official
     * l: Language: 1 == English 2 == Spanish
     * t: Text of the message
     * i: Internal data
     */
    fun toMessageInfo(dto: MsgDto) = MessageInfo(
        kind = when(dto.k) {
            // Kind codes outside 1 to 3 fall through to BLANK instead of failing.
            1 -> MessageInfoKind.MONITOR
            2 -> MessageInfoKind.WAP
            3 -> MessageInfoKind.WEB
            else -> MessageInfoKind.BLANK
        },
        action = when(dto.a) {
            // 0 is a real action here (clear all), so only codes outside 0 to 3 map to BLANK.
            0 -> MessageInfoAction.CLEAR_ALL
            1 -> MessageInfoAction.ADD
            2 -> MessageInfoAction.MODIFY
            3 -> MessageInfoAction.DELETE
            else -> MessageInfoAction.BLANK
        },
        messageIdentifier = dto.m,
        validity = when(dto.v) {
            "F" -> MessageInfoValidity.FLASH
            "O" -> MessageInfoValidity.OFFICIAL
            else -> MessageInfoValidity.BLANK
        },
        language = when(dto.l) {
            // Only codes 1 and 2 are recognised; any other language code becomes BLANK.
            1 -> MessageInfoLanguage.ENGLISH
            2 -> MessageInfoLanguage.SPANISH
            else -> MessageInfoLanguage.BLANK
        },
        text = dto.t,
        internalData = dto.i
    )

    /**
     * A null list yields an empty list, and each message is decoded independently by the overload
     * above.
     */
    fun toMessageInfo(list: List<MsgDto>?): List<MessageInfo> = list?.map { toMessageInfo(it) } ?: emptyList()
}
