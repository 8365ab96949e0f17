/*
 * Record categories, with BLANK as an extra fifth constant.
 */
package com.fennovex.timinglibrary.domain.entity

enum class RecordInfoKind {
    SPEED,
    POLE,
    CIRCUIT_RECORD,
    FASTEST_LAP,

    BLANK
}
