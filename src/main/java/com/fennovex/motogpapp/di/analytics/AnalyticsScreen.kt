package com.fennovex.motogpapp.di.analytics

/** The screens whose views the view models track (written from their calls, no file had it). */
enum class AnalyticsScreen {
    SETTINGS,
    VIDEO_ALL,
    VIDEO_CURRENT_SEASON,
    VIDEO_FILTERS,
    VIDEO_GP_DETAIL,
    VIDEO_LIVE,
    VIDEO_PLAYER
}
