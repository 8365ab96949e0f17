/*
 * Holds one immutable record per driver, section and lap, with times, speed, leader gaps and
 * flags; as a data class it compares by value.
 */
package com.fennovex.timinglibrary.domain.entity

/**
 * Every property defaults to zero or false, so IntermediateInfo() is an empty record and callers
 * can name only known fields.
 */
data class IntermediateInfo(
    val driverID: Int = 0,
    val sectionNumber: Int = 0,
    val numLap: Int = 0,
    val passTime: Long = 0,
    val passSpeed: Float = 0f,
    val sectionTime: Long = 0,
    val totalTime: Long = 0,
    val gapLeaderCurrent: Long = 0,
    val gapLeaderCombined: Long = 0,
    // Flags info
    val isLast: Boolean = false,
    val isBest: Boolean = false,
    val isFast: Boolean = false,
    val isCombBest: Boolean = false,
    val isCombFast: Boolean = false,
    val isBestSector: Boolean = false,
    val isFastSector: Boolean = false,
    val isCombBestSector: Boolean = false,
    val isCombFastSector: Boolean = false,
)
