/*
 * Gson maps one weather object into this holder, with JSON keys matching property names; condition
 * is text while the temperature, humidity and wind readings are whole numbers.
 */
package com.fennovex.timinglibrary.data.dto

import com.google.gson.annotations.SerializedName

data class WeatherDto(
    @SerializedName("condition") val condition: String,
    @SerializedName("airTemp") val airTemp: Int,
    @SerializedName("groundTemp") val groundTemp: Int,
    @SerializedName("humidity") val humidity: Int,
    @SerializedName("windSpeed") val windSpeed: Int,
    @SerializedName("windDirection") val windDirection: Int
)
