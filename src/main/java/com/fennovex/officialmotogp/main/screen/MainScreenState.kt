package com.fennovex.officialmotogp.main.screen

import com.fennovex.officialmotogp.sso_domain.entity.User

/**
 * The main screen's state: the signed-in user (null until first read), whether the consent screen
 * is up, and the at-circuit switch (shown only when the remote toggle allows it).
 */
data class MainScreenState(
    val user: User? = null,
    val isOneTrustVisible: Boolean = false,
    val isAtCircuitMode: Boolean = false,
    val isAtCircuitToggleEnabled: Boolean = false,
    val isForcedDarkMode: Boolean = false,
)

// Open, not sealed: the tab bar's forced dark mode (app.settings.SetForcedDarkModeAction, Java) is a main action too.
interface MainAction {
    data class OneTrustVisibility(val visible: Boolean) : MainAction

    data object OneTrustAccepted : MainAction
}

sealed interface MainEvent {
    /** The consent screen was never accepted on this device: show it. */
    data object ShowOneTrust : MainEvent
}
