package com.fennovex.officialmotogp.racing.screens

import app.mvi.UiIntent

/** The racing screen's tabs, each list with its own view model (UpcomingEventsViewModel, FinishedEventsViewModel). */
enum class RacingTab { UPCOMING, FINISHED }

/** The racing screen: its tabs and the one shown ([selectedSession], an index into [events]). */
data class RacingScreenState(
    val isLoading: Boolean = true,
    val events: List<RacingTab> = RacingTab.entries,
    val selectedSession: Int = 0,
)

sealed interface RacingAction : UiIntent {
    data class SelectSession(val session: Int) : RacingAction

    /** The screen's at-the-circuit switch: [error] is whether the app shows its at-the-circuit mode. */
    data class ShowRacingError(val error: Boolean) : RacingAction
}
