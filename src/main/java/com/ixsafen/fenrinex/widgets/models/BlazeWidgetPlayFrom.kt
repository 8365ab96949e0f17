package com.ixsafen.fenrinex.widgets.models

import androidx.annotation.Keep

/**
 * Describes where playback should start for a widget that contains a list of items.
 */
@Keep
sealed class BlazeWidgetPlayFrom {
    /**
     * Start playback at the given zero-based index within the widget content list.
     */
    @Keep
    data class Index(val index: Int) : BlazeWidgetPlayFrom()

    /**
     * Start playback at the content that matches the provided [contentId].
     * This resolves the [contentId] to an index within the content list.
     */
    @Keep
    data class ContentId(val contentId: String) : BlazeWidgetPlayFrom()

    companion object {
        @JvmStatic
        fun default(): BlazeWidgetPlayFrom = Index(0)
    }
}
