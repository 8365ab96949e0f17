/*
 * Immutable state for one racing tab. It holds the loaded events and a loading flag.
 */
package app.events.ui

import app.mvi.ScreenState
import app.orientation.mode.ErrorInfo

data class RacingTabScreenState(
    val isLoading: Boolean,
    val error: ErrorInfo?,
    val isGPEvents: Boolean,
    val liveOrUpcomingRaceIndex: Int,
    val events: Map<*, *>,
) : ScreenState
