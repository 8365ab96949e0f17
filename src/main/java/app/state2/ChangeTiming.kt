/*
 * Event the view model handles by switching between track time and device time.
 */
package app.state2

import app.mvi.UiEvent

data class ChangeTiming(val newTime: TimingMode): BaseListener(), UiEvent
