package com.ixsafen.fenrinex.analytics.enums

/** The way the user left a player's page, as its analytics tell it. */
enum class EventNavigationDirection(val value: String) {
    FORWARD("forward"),
    BACKWARD("backward"),
}
