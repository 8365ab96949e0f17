/*
 * Immutable standings row joining position, timing, gaps, status and pit data; all fields default,
 * so StandingInfo() gives a zeroed BLANK row.
 */
package com.fennovex.timinglibrary.domain.entity

/**
 * Gaps appear twice, as Long times and Int lap counts, each against first and previous.
 */
data class StandingInfo(
    val type: StandingInfoType = StandingInfoType.BLANK,
    val order: Int = 0,
    val position: Int = 0,
    val driverID: Int = 0,
    val teamID: Int = 0,
    val bikeID: Int = 0,
    val time: Long = 0L,
    val lap: Int = 0,
    val averageSpeed: Float = 0f,
    val status: StandingInfoStatus = StandingInfoStatus.BLANK,
    val subStatus: StandingInfoSubStatus = StandingInfoSubStatus.BLANK,
    val gapFirst: Long = 0L,
    val gapPrevious: Long = 0L,
    val gapLapsFirst: Int = 0,
    val gapLapsPrevious: Int = 0,
    val group: StandingInfoGroup = StandingInfoGroup.BLANK,
    val seenFlag: Boolean = false,
    val pit: Boolean = false,
    val bikeSwaps: Int = 0,
    val gridPrevPos: Int = 0,
    val promotedToQualifying: Boolean = false
)
