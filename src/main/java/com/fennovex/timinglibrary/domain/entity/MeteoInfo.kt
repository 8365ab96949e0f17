/*
 * Weather readings; every field defaults, and null marks a missing number, unlike zero.
 */
package com.fennovex.timinglibrary.domain.entity

data class MeteoInfo(
    val condition: String = "",
    val airTemp: Int? = null,
    val groundTemp: Int? = null,
    val humidity: Int? = null,
    val windSpeed: Int? = null,
    val windDirection: Int? = null
)
