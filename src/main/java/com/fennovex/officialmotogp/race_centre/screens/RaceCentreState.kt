/*
 * Defines the race centre screen's contract beside its state. The UI sends actions in, and the
 * screen gets one-off effects back for navigation, login, help, the logout dialog and opening
 * links.
 */
package com.fennovex.officialmotogp.race_centre.screens

import app.event.CircuitEntity
import app.event.EventEntity
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.race_centre_data.response.WelroLixLiteDto
import com.fennovex.officialmotogp.video_player_domain.entity.LiveVideo

/**
 * The race centre screen: the event and its circuit, the live video, the event's live blog (its id)
 * and the live timing's session; [error] replaces all of them when a needed part failed.
 */
data class RaceCentreState(
    val isLoading: Boolean = true,
    val error: ErrorType? = null,
    val raceEvent: EventEntity? = null,
    val circuit: CircuitEntity? = null,
    val video: LiveVideo? = null,
    val extras: Long? = null,
    val sessionInfo: WelroLixLiteDto? = null,
)

sealed interface RaceCentreAction {
    data object ScreenShown : RaceCentreAction
    data object Retry : RaceCentreAction
    data object Back : RaceCentreAction
    data object UserRequested : RaceCentreAction
    /**
     * Carries the caller's browser choice; the effects offer both an in-app login (OpenLogin) and
     * a browser one (OpenLoginInBrowser).
     */
    data class CheckUserAccess(val openInBrowser: Boolean) : RaceCentreAction
    data object HelpClicked : RaceCentreAction
    data object LogoutClicked : RaceCentreAction
    /**
     * StartAutoPulling and StopAutoPulling come as a pair. The state has no flag for whether
     * pulling runs, so the receiver must keep track of it.
     */
    data object StartAutoPulling : RaceCentreAction
    data object StopAutoPulling : RaceCentreAction
}

sealed interface RaceCentreEffect {
    data object NavigateBack : RaceCentreEffect
    data object CloseScreen : RaceCentreEffect
    data object OpenLogin : RaceCentreEffect
    data object OpenLoginInBrowser : RaceCentreEffect
    data object ShowHelp : RaceCentreEffect
    data object ShowLogoutDialog : RaceCentreEffect
    data object NavigateToHome : RaceCentreEffect
    data object NavigateToLogin : RaceCentreEffect
    data object NavigateToLoginInApp : RaceCentreEffect
    /**
     * shortName is the same key that RaceCentreUseCase.getRaceCentre takes to look up the event.
     */
    data class OpenRaceCentreDetails(val eventTitle: String, val shortName: String) : RaceCentreEffect
    data class OpenUrl(val url: String) : RaceCentreEffect
}
