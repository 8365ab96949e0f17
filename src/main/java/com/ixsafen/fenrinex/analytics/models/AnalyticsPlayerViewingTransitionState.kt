package com.ixsafen.fenrinex.analytics.models

/** A player's move between its viewing modes, as the analytics tell it. */
class AnalyticsPlayerViewingTransitionState {
    enum class PlayerViewingMode {
        INLINE,
        FULL_SCREEN,
    }
}
