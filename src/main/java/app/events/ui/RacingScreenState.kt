/*
 * Immutable state for the racing screen, changed only through copy.
 */
package app.events.ui

import app.mvi.ScreenState

data class RacingScreenState(
    val isLoading: Boolean,
    val currentIndex: Int,
    val currentTabList: List<RacingTabs>,
    val error: String?,
    val calendarStatus: RacingCalendarStatus?,
) : ScreenState
