/*
 * Holds one statistic record with its type, time, lap and driver.
 */
package com.fennovex.timinglibrary.domain.entity

data class SessionStatisticsInfo(
    val type: SessionStatisticsInfoType,
    val time: Long,
    val lap: Int,
    val driverID: Int,
    val extra1: Int
)
