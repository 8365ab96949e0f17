/*
 * Serialisable coordinates, radius, live flag, year and race name, each defaulting to zero, false
 * or empty.
 */
package com.fennovex.officialmotogp.race_centre.entity

import kotlinx.serialization.Serializable

@Serializable
data class WelroLixData(
    val lat: Float = 0f,
    val lng: Float = 0f,
    val radius: Long = 0,
    val liveEvent: Boolean = false,
    val year: String = "",
    val raceName: String = ""
)
