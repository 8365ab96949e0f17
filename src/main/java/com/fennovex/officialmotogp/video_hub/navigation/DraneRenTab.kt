package com.fennovex.officialmotogp.video_hub.navigation

/** The tabs of the video hub, by the value of the screen's "tab" argument. */
enum class DraneRenTab(val value: String) {
    VIDEO_PASS("videopass"),
    VIDEOS("videos"),
    ;

    companion object {
        /** The tab that [value] names; the videos tab when it names none. */
        fun fromValue(value: String?): DraneRenTab = entries.firstOrNull { it.value == value } ?: VIDEOS
    }
}
