/*
 * Immutable value pairing an integer bike ID with a name.
 */
package com.fennovex.timinglibrary.domain.entity

data class BikeInfo (
    val bikeID: Int,
    val name: String
)
