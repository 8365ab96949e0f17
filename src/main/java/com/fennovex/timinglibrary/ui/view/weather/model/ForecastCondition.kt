/*
 * Pairs each forecast condition with a display label, a background key and an icon, with UNKNOWN
 * as the fallback when there is no data.
 */
package com.fennovex.timinglibrary.ui.view.weather.model

import androidx.annotation.DrawableRes
import com.fennovex.timinglibrary.R

enum class ForecastCondition(
    val condition: String,
    val weatherBackgroundKey: String,
    @DrawableRes
    val drawableRes: Int
) {
    CLEAR("Clear", "sun", R.drawable.ic_forecast_sunny),
    PARTLY_CLOUDY("Partly Cloudy", "drizzle", R.drawable.ic_forecast_partly_cloudy_sun),
    /**
     * CLOUDY, RAINING, SNOWING and HEAVY_RAIN all use the "rain" background key, and HEAVY_RAIN
     * reuses RAINING's icon, so only their labels tell them apart.
     */
    CLOUDY("Cloudy", "rain", R.drawable.ic_forecast_cloudy),
    RAINING("Raining", "rain", R.drawable.ic_forecast_raining),
    SNOWING("Snowing", "rain", R.drawable.ic_forecast_snowing),
    THUNDERSTORM("Thunderstorm", "storm_lightning", R.drawable.ic_forecast_thunderstorm),
    LIGHT_RAIN("Light Rain", "drizzle", R.drawable.ic_forecast_light_rain),
    HEAVY_RAIN("Heavy Rain", "rain", R.drawable.ic_forecast_raining),
    UNKNOWN("No info", "sun", R.drawable.ic_weather_no_data)
}
