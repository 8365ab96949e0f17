/*
 * Message validity values, with BLANK kept apart from the two others.
 */
package com.fennovex.timinglibrary.domain.entity

enum class MessageInfoValidity {
    FLASH,
    OFFICIAL,

    BLANK
}
