/*
 * Describes one session: its kind, names, start and end, and its time or lap limits.
 */
package com.fennovex.timinglibrary.domain.entity

import java.util.Date

/**
 * Defaults of -1 and BLANK mark unset values, and both dates default to creation time.
 */
data class SessionInfo(
    val sessionID: Int = -1,
    val kind: SessionInfoKind = SessionInfoKind.BLANK,
    val prog: Int = -1,
    val name: String = "",
    val shortName: String = "",
    val dateOfStart: Date = Date(),
    val timeOfStart: Int = 0,
    val dateOfEnd: Date = Date(),
    val timeOfEnd: Int = 0,
    val maxTime: Int = -1,
    val numLaps: Int = -1,
    val linked: Boolean = false,
    val isSuperPole: Boolean = false
)
