/*
 * Immutable record tying a message's kind, action, validity and language to its text.
 */
package com.fennovex.timinglibrary.domain.entity

data class MessageInfo(
    val kind: MessageInfoKind,
    val action: MessageInfoAction,
    val msgID: Int,
    val validity: MessageInfoValidity,
    val language: MessageInfoLanguage,
    val infoTime: Int,
    val information: String
)
