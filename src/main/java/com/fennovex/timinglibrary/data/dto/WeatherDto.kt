package com.fennovex.timinglibrary.data.dto

import serialization.JsonKey

/**
 * Keys match property names; temperatures and wind values are held as whole numbers.
 */
data class WeatherDto(
    @JsonKey("condition") val condition: String,
    @JsonKey("airTemp") val airTemp: Int,
    @JsonKey("groundTemp") val groundTemp: Int,
    @JsonKey("humidity") val humidity: Int,
    @JsonKey("windSpeed") val windSpeed: Int,
    @JsonKey("windDirection") val windDirection: Int
)
