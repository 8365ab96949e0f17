/*
 * Per-rider telemetry sample holding a GPS track percentage and a sector number.
 */
package com.fennovex.timinglibrary.domain.entity

data class TelemetryInfo (
    val riderNumber: Int,
    val gpsTrackPercent: Float,
    val sector: Int
)
