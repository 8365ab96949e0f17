package app.ui.gesture

import app.content4.ContentType

/** A click on an item of a video hub rail: where it is, what it is, and whether the tab is not the video pass's. */
data class DraneRenItemClick(
    val railPosition: Int,
    val itemPosition: Int,
    val type: ContentType,
    val title: String,
    val isFreeTab: Boolean,
)
