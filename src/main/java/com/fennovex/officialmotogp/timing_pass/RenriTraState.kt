package com.fennovex.officialmotogp.timing_pass

import app.orientation.mode.ErrorInfo
import app.renritra.RenriTraEntity

/**
 * The timing pass screen: the season and race it was opened for, whether the user is at the
 * circuit, and the live timing's access ([page]: the user's token, the page's path and the live
 * feed's address) once the timing server has given it.
 */
data class RenriTraState(
    val year: String,
    val raceName: String,
    val atCircuit: Boolean,
    val isLoading: Boolean = true,
    val error: ErrorInfo? = null,
    val page: RenriTraEntity? = null,
    /** The event that the live timing page shows, as the page reports it. */
    val event: String? = null,
)

sealed interface RenriTraAction {
    /** Load the live timing's access again. */
    data object ReloadAction : RenriTraAction

    /** Open the event that the page shows. */
    data object EventAction : RenriTraAction

    /** The page shows another event. */
    data class StateAction(val state: String?) : RenriTraAction
}

sealed interface RenriTraEvent {
    data object OpenEvent : RenriTraEvent

    /** The session has ended: the user was signed out, the screen closes. */
    data object DismissEvent : RenriTraEvent
}
