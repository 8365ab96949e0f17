/*
 * Plain enum of six weather conditions, with no fields or methods.
 */
package com.talnora.domain.model.constants;

public enum WeatherCondition {
    SUNNY,
    PARTLYCLOUDY,
    CLOUDY,
    RAINING,
    SNOWING,
    THUNDERSTORM
}
