/*
 * Enumerates four timing screen kinds: standings, world standings, intermediates, weather.
 */
package com.fennovex.timinglibrary

enum class TimingScreen {
    STANDING,
    WORLD_STANDING,
    INTERMEDIATES,
    WEATHER
}
