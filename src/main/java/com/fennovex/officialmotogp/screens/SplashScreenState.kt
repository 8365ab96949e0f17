package com.fennovex.officialmotogp.screens

import app.mvi.UiIntent

/** The first screen's state: whether a video pass was picked, and the update prompt to show, if any. */
data class SplashScreenState(
    val isLoading: Boolean = false,
    val target: SplashTarget? = null,
)

/** The update prompt that the start screen shows in place of going on. */
sealed interface SplashTarget {
    data object UpdateRecommended : SplashTarget
    data object UpdateRequired : SplashTarget
}

/** What the start screen sends: its start (with the address of the update check), a retry, or its time-out. */
sealed interface SplashAction : UiIntent {
    data class Deeplink(val url: String) : SplashAction
    data object Start : SplashAction
    data object Timeout : SplashAction
}

/** Where the start screen goes: on to the app ([isVpSelected]: a video pass was picked), nowhere yet (Idle: the onboarding was not shown before), or its time-out. */
sealed interface SplashEvent {
    data class Navigate(val isVpSelected: Boolean) : SplashEvent
    data object Idle : SplashEvent
    data object Timeout : SplashEvent
}
