/*
 * Holds one weather reading ready for display: the values arrive as preformatted strings, while
 * the condition and the wind force select the icons.
 */
package com.fennovex.timinglibrary.ui.view.weather.model

data class MeteoUIModel(
    val forecastCondition : ForecastCondition,
    val airTemp : String,
    val groundTemp : String,
    val humidity : String,
    val windSpeed : String,
    val windForce : WindForce,
    val windDegree : Int,
    val windCardinal : String
)
