/*
 * Turns the raw weather readings in a DataInfo into display-ready values for the weather screen.
 * getMeteo is the only public entry point. It formats each optional reading as text with a unit,
 * or "-" when the reading is missing. It hands the condition lookup, the wind cardinal label and
 * the wind force band to the private helpers below, then packs the results into a MeteoUIModel.
 */
package com.fennovex.timinglibrary.ui.view.weather

import com.fennovex.timinglibrary.domain.entity.DataInfo
import com.fennovex.timinglibrary.ui.view.weather.model.ForecastCondition
import com.fennovex.timinglibrary.ui.view.weather.model.MeteoUIModel
import com.fennovex.timinglibrary.ui.view.weather.model.WindForce
import java.util.Locale

/**
 * Compares case-insensitively in the default locale and takes the first enum entry that matches;
 * text with no match maps to UNKNOWN.
 */
private fun getForecastCondition(condition: String) = ForecastCondition.values().firstOrNull {
    it.condition.lowercase(Locale.getDefault()) == condition.lowercase(Locale.getDefault())
} ?: ForecastCondition.UNKNOWN

fun getMeteo(dataInfo: DataInfo): MeteoUIModel = dataInfo.met.let {
    val forecastCondition: ForecastCondition = getForecastCondition(it.condition)
    val airTemp: String = it.airTemp?.let { temperature -> "${temperature}ºC" } ?: "-"
    val groundTemp: String = it.groundTemp?.let { temperature -> "${temperature}ºC" } ?: "-"
    val humidity: String = it.humidity?.let { percentage -> "${percentage}%" } ?: "-"
    val windSpeed: String = it.windSpeed?.let { kmh -> "$kmh km/h" } ?: "-"
    // Force and speed text come from the same reading, so a missing speed gives both "-" and
    // UNKNOWN.
    val windForce: WindForce = it.windSpeed?.let {kmh -> getWindForce(kmh)} ?: WindForce.UNKNOWN
    // -1 marks a missing direction, and callers receive it as an ordinary Int.
    val windDegree: Int = it.windDirection ?: -1
    val windCardinal: String = it.windDirection?.let { degree -> getWindCardinal(degree) } ?: "-"
    MeteoUIModel(
        forecastCondition,
        airTemp,
        groundTemp,
        humidity,
        windSpeed,
        windForce,
        windDegree,
        windCardinal
    )
}

// 16 compass points of 22.5 degrees each; the trailing "N" covers rounding up to 360
private fun getWindCardinal(windDirection: Int): String =
    listOf("N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S",
        "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW", "N").let {
        // The Int remainder is divided as a double and rounded to the nearest sector: 100 gives
        // 4.44, index 4, "E"; 350 gives 15.56, index 16, the trailing "N". Negative inputs keep
        // their sign, so -20 gives index -1 and an empty label, while -5 rounds to 0 and gives
        // "N".
        val index = Math.round(windDirection % 360 / 22.5).toInt()
        if(index >= 0) it[index] else ""
}

private fun getWindForce(windSpeed: Int): WindForce = with(windSpeed) {
    when {
        // Bands are whole km/h with no gaps from 0 to 116, so 15 falls in 11..18 as GENTLE_BREEZE;
        // negatives and anything above 116 fall through to UNKNOWN.
        this in 0..1 -> WindForce.CALM
        this in 2..5 -> WindForce.LIGHT_AIR
        this in 6..10 -> WindForce.LIGHT_BREEZE
        this in 11..18 -> WindForce.GENTLE_BREEZE
        this in 19..28 -> WindForce.MODERATE_BREEZE
        this in 29..38 -> WindForce.FRESH_BREEZE
        this in 39..49 -> WindForce.STRONG_BREEZE
        this in 50..60 -> WindForce.NEAR_GALE
        this in 61..73 -> WindForce.GALE
        this in 74..86 -> WindForce.STRONG_GALE
        this in 87..100 -> WindForce.STORM
        this in 101..116 -> WindForce.VIOLENT_STORM
        else -> WindForce.UNKNOWN
    }
}
