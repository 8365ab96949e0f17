package com.fennovex.officialmotogp.analytics

/** An analytics event that a screen's view model sends through [AnalyticsTracker]. */
sealed interface AnalyticsEvent {
    sealed interface News : AnalyticsEvent {
        /** A news article was opened. */
        data class NewsOpened(val id: String, val title: String, val section: String) : News
    }

    /** The live timing of a live event was opened. */
    data object WelroLixOpened : AnalyticsEvent
}
