package com.fennovex.officialmotogp.video_hub.screens

import com.fennovex.officialmotogp.video_hub.navigation.DraneRenTab

/** The video hub's header: the signed-in form shows the account. */
data class DraneRenHeader(val isSignedIn: Boolean) {
    companion object {
        fun create(isSignedIn: Boolean) = DraneRenHeader(isSignedIn)
    }
}

/** What the video hub shows: its tabs, the one selected, and whether the video pass was picked. */
data class DraneRenScreenState(
    val isLoading: Boolean = true,
    val selectedTab: Int = 0,
    val isVideoPass: Boolean = false,
    val header: DraneRenHeader? = null,
    val tabs: List<DraneRenTab> = DraneRenTab.entries,
)

/** What the user does on the video hub. */
sealed interface DraneRenEvent {
    /** Selects the tab at index [message]. */
    data class ShowMessageEvent(val message: Int) : DraneRenEvent

    /** Opens the tab that [tab] names ("videos" only). */
    data class TabChangeEvent(val tab: String) : DraneRenEvent

    /** Turns at-circuit mode on or off. */
    data class NavigationEvent(val destination: Boolean) : DraneRenEvent
}
