package com.fennovex.timinglibrary.domain.model

/**
 * Where a circuit's intermediates lie along its [length] (the mappers give 100.0, so each position
 * reads as a percentage).
 */
data class TrackInfo(
    val ip1: Double,
    val ip2: Double,
    val ip3: Double,
    val length: Double,
)
