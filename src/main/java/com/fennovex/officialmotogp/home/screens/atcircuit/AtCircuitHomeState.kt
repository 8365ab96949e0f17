/*
 * Describes the at-the-circuit home screen. AtCircuitHomeState holds the user, the live video and
 * one provider per CMS widget, and starts as loading. AtCircuitHomeAction values are what the
 * screen and its widgets report, and AtCircuitHomeEffect values are the one-off navigation, player
 * and error outcomes. Several effects carry the same fields as an action, as the pairs below show.
 */
package com.fennovex.officialmotogp.home.screens.atcircuit

import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.home_domain.entity.HomeEvent
import com.fennovex.officialmotogp.nam.base.WidgetViewModel
import com.fennovex.officialmotogp.race_centre.entity.WelroLixData
import com.fennovex.officialmotogp.sso_domain.entity.User
import com.fennovex.officialmotogp.video_player_domain.entity.LiveVideo
import javax.inject.Provider

/** A widget of the at-the-circuit screen: the view model of one of its CMS widgets. */
typealias AtCircuitHomeList = Provider<WidgetViewModel<*>>

/** The at-the-circuit home: its CMS widgets, the user and the live video. */
data class AtCircuitHomeState(
    val isLoading: Boolean = true,
    val error: ErrorType? = null,
    val user: User? = null,
    val videoState: LiveVideo? = null,
    val widgets: List<AtCircuitHomeList> = emptyList(),
)

sealed interface AtCircuitHomeAction {
    data class LiveStatusChanged(val event: HomeEvent) : AtCircuitHomeAction
    data object Poll : AtCircuitHomeAction
    data object Reload : AtCircuitHomeAction
    data class ErrorReceived(val error: ErrorType) : AtCircuitHomeAction
    data class BannerShown(val value: String) : AtCircuitHomeAction
    // The player details arrive nested in PlayDetails here and leave flattened into OpenPlayer's
    // three fields.
    data class PlayRequested(val details: PlayDetails) : AtCircuitHomeAction
    data class Tracked(val id: String, val index: Int) : AtCircuitHomeAction
    data object Close : AtCircuitHomeAction
    // Watch's id and mode match OpenVideo's fields one for one.
    data class Watch(val id: String, val mode: String) : AtCircuitHomeAction
    data object ExitAtCircuit : AtCircuitHomeAction
    data class EventSelected(val eventId: String) : AtCircuitHomeAction

    /** The video a widget asks to play, its kind and whether it is protected. */
    data class PlayDetails(val video: String, val type: String, val enableDrm: Boolean)
}

sealed interface AtCircuitHomeEffect {
    data object Hidden : AtCircuitHomeEffect
    data object Polled : AtCircuitHomeEffect
    /**
     * The enum is named in full because this case, also called LiveStatus, would otherwise shadow
     * it inside the interface.
     */
    data class LiveStatus(val status: com.fennovex.officialmotogp.home_domain.entity.LiveStatus) : AtCircuitHomeEffect
    data class EventDetails(val url: String) : AtCircuitHomeEffect
    data class EventLive(val url: String) : AtCircuitHomeEffect
    data class ShowError(val error: ErrorType) : AtCircuitHomeEffect
    data class ShowBanner(val value: String) : AtCircuitHomeEffect
    data class OpenPlayer(val video: String, val type: String, val enableDrm: Boolean) : AtCircuitHomeEffect
    data class OpenEvent(val index: Int) : AtCircuitHomeEffect
    data object Dismissed : AtCircuitHomeEffect
    data class OpenVideo(val id: String, val mode: String) : AtCircuitHomeEffect
    data class Details(val eventId: String, val data: WelroLixData) : AtCircuitHomeEffect
    data object SessionExpired : AtCircuitHomeEffect
    data object Playable : AtCircuitHomeEffect
    /**
     * EventReplay and SubscriptionRequired carry a route and an event id, the same pair that a
     * HomeEvent requiring login holds.
     */
    data class EventReplay(val route: String, val eventId: String) : AtCircuitHomeEffect
    data class SubscriptionRequired(val route: String, val eventId: String) : AtCircuitHomeEffect
}
