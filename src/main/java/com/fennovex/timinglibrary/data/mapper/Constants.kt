/*
 * Mapper constants: float and long divisors that scale raw numbers down, plus default rider
 * background and text colors as hex strings.
 */
package com.fennovex.timinglibrary.data.mapper

internal const val TELEMETRY_DIVISOR = 100000f

internal const val SPEED_DIVISOR = 100f

internal const val TIME_DIVISOR = 10L

internal const val RIDER_BACKGROUND_COLOR_DEFAULT = "#33383E"

internal const val RIDER_TEXT_COLOR_DEFAULT = "#FFFFFF"
