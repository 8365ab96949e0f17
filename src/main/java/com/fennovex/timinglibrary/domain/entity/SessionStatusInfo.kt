/*
 * Holds one session status, defaulting to BLANK when built without arguments.
 */
package com.fennovex.timinglibrary.domain.entity

data class SessionStatusInfo(
    val status: SessionStatusInfoStatus = SessionStatusInfoStatus.BLANK
)
