package com.fennovex.officialmotogp.home_domain.entity

import kotlinx.coroutines.flow.StateFlow

/** Where an event of the home screen's event bar stands. */
enum class LiveStatus {
    PRE,
    LIVE,
    POST,
}

/**
 * An event of the home screen's event bar: its [liveStatus] follows the clock; a live event plays
 * its video ([hasVideo]) or shows its information page ([infoUrl]), or, when it [requiresLogin],
 * opens its [route] for [eventId] once the user is signed in; any other event opens its [url].
 */
data class HomeEvent(
    val eventId: String,
    val liveStatus: StateFlow<LiveStatus>,
    val hasVideo: Boolean,
    val requiresLogin: Boolean,
    val infoUrl: String,
    val url: String,
    val route: String,
)
