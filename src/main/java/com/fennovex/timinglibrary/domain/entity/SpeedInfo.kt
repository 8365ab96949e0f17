/*
 * Immutable speed reading record; only spdType lacks a default, so every construction must name a
 * SpeedInfoType.
 */
package com.fennovex.timinglibrary.domain.entity

data class SpeedInfo(
    val driverID: Int = 0,
    val numLap: Int = 0,
    val topSpeed: Float = 0f,
    val passTime: Long = 0L,
    val isLast: Boolean = false,
    val isBest: Boolean = false,
    val isFast: Boolean = false,
    val spdType: SpeedInfoType,
    val spdSeq: Int = 0
)
