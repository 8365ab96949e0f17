/*
 * Message languages: two named languages plus a BLANK constant.
 */
package com.fennovex.timinglibrary.domain.entity

enum class MessageInfoLanguage {
    ENGLISH,
    SPANISH,

    BLANK
}
