/*
 * Maps each wind strength level, from calm to hurricane, to its icon, plus UNKNOWN for missing
 * data.
 */
package com.fennovex.timinglibrary.ui.view.weather.model

import androidx.annotation.DrawableRes
import com.fennovex.timinglibrary.R

enum class WindForce(@DrawableRes val drawable : Int) {
    /**
     * Levels are declared from weakest to strongest, so comparing ordinals compares strength.
     */
    CALM(R.drawable.ic_wind_calm),
    LIGHT_AIR(R.drawable.ic_wind_light_air),
    LIGHT_BREEZE(R.drawable.ic_wind_light_breeze),
    GENTLE_BREEZE(R.drawable.ic_wind_gentle_breeze),
    MODERATE_BREEZE(R.drawable.ic_wind_moderate_breeze),
    FRESH_BREEZE(R.drawable.ic_wind_fresh_breeze),
    STRONG_BREEZE(R.drawable.ic_wind_strongbreeze),
    NEAR_GALE(R.drawable.ic_wind_near_gale),
    GALE(R.drawable.ic_wind_gale),
    STRONG_GALE(R.drawable.ic_wind_strong_gale),
    STORM(R.drawable.ic_wind_storm),
    VIOLENT_STORM(R.drawable.ic_wind_violent_storm),
    HURRICANE(R.drawable.ic_wind_hurricane),
    /**
     * UNKNOWN sits after HURRICANE and uses the same no-data icon as ForecastCondition.UNKNOWN.
     */
    UNKNOWN(R.drawable.ic_weather_no_data)
}
