/*
 * Ties a record kind to season, driver and Float value.
 */
package com.fennovex.timinglibrary.domain.entity

data class RecordInfo(
    val kind: RecordInfoKind,
    val season: Int,
    val driverID: Int,
    val value: Float,
)
