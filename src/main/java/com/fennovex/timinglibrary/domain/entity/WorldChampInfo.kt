/*
 * One standings row: its type, position, driverID, points, gapFirst and gapPrev, all integers.
 */
package com.fennovex.timinglibrary.domain.entity

data class WorldChampInfo(
    val type: WorldChampInfoType,
    val position: Int,
    val driverID: Int,
    val points: Int,
    val gapFirst: Int,
    val gapPrev: Int
)
