package com.ixsafen.fenrinex.widgets.models

import androidx.annotation.Keep

import content.ContentItem

/**
 * Internal helper to resolve a [BlazeWidgetPlayFrom] into a valid start index for the provided
 * list of content tiles, or null if it cannot be resolved.
 */
@Keep
internal fun BlazeWidgetPlayFrom.resolveIndex(contentTiles: List<ContentItem>?): Int? {
    return when (this) {
        is BlazeWidgetPlayFrom.Index -> {
            // Negative or out-of-range indexes yield null rather than being clamped. For example,
            // Index(5) on 3 tiles gives null.
            if (contentTiles == null || index < 0 || index >= contentTiles.size) null else index
        }
        is BlazeWidgetPlayFrom.ContentId -> {
            if (contentTiles.isNullOrEmpty()) return null
            // With duplicate ids, the first match wins. No match gives null.
            val idx = contentTiles.indexOfFirst { it.contentId == this.contentId }
            if (idx >= 0) idx else null
        }
    }
}
