/*
 * Holds one immutable per-lap record of times, average speed and flags, compared by value.
 */
package com.fennovex.timinglibrary.domain.entity

/**
 * All defaults are zero or false, so LapInfo() is an empty lap.
 */
data class LapInfo(
    val driverID: Int = 0,
    val numLap: Int = 0,
    val lapTime: Long = 0,
    val passTime: Long = 0,
    val avgSpeed: Float = 0f,
    // Flags info
    val isLast: Boolean = false,
    val isBest: Boolean = false,
    val isFast: Boolean = false,
    val isCombBest: Boolean = false,
    val isCombFast: Boolean = false,
    val boxStart: Boolean = false,
    val boxEnd: Boolean = false,
    val promotedToQualifying: Boolean = false
)
