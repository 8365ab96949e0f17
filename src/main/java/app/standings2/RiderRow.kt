/*
 * Defines the sealed base type for standings list entries and the rider entry, which carries
 * placing, number, points, rider, team and classification status.
 */
package app.standings2

import androidx.compose.ui.graphics.Color
import app.event.ClassificationStatus
import app.riders.RiderEntity

// ─── List Item Types ──────────────────────────────────────────────────────────

sealed class EventKind2

/**
 * Points, team name and status may be null; value pairs a nullable standings type with a nullable
 * category.
 */
data class RiderRow(
    val index: Int,
    val color: Color,
    val position: Int,
    val number: Int,
    val points: Float?,
    val riderEntity: RiderEntity,
    val teamName: String?,
    val status: ClassificationStatus?,
    val value: Pair<StandingsType?, StandingsCategory?>,
) : EventKind2()
