/*
 * Lists message kinds, with BLANK as a fourth, separate constant.
 */
package com.fennovex.timinglibrary.domain.entity

enum class MessageInfoKind {
    MONITOR,
    WAP,
    WEB,

    BLANK
}
