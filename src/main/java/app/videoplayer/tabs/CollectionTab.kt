package app.videoplayer.tabs

import app.consent.webview.toTextPlaceholder
import app.content4.PlaylistEntity
import app.placeholder.Placeholder

data class CollectionTab(val data: PlaylistEntity): VideoPlayerTab() {

    /**
     * Title is computed once, at construction, from the playlist's title.
     */
    override val title: Placeholder = data.title.toTextPlaceholder()
}
