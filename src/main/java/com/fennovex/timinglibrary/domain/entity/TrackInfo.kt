/*
 * Holds one track's descriptive attributes as an immutable value.
 */
package com.fennovex.timinglibrary.domain.entity

/**
 * Every field has a default (-1, empty string, BLANK), so TrackInfo() builds without arguments.
 */
data class TrackInfo(
    val trackID: Int = -1,
    val name: String = "",
    val place: String = "",
    val nation: String = "",
    val length: Int = -1,
    val firstGrid: TrackInfoGrid = TrackInfoGrid.BLANK,
    val maxStraight: Int = -1,
    val leftCorners: Int = -1,
    val rightCorners: Int = -1,
)
