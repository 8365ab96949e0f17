/*
 * Lists the session states a SessionStatusInfo can carry; BLANK is its default.
 */
package com.fennovex.timinglibrary.domain.entity

enum class SessionStatusInfoStatus {
    NOT_STARTED,
    STARTED,
    INTERRUPTED,
    NEUTRALIZED,
    RESTARTED,
    CHEQ_FLAG,
    FINISHED,
    BLANK
}
