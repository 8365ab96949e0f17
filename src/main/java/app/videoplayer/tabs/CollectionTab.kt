/*
 * Video player tab for one playlist, titled with the playlist's own title.
 */
package app.videoplayer.tabs

import app.content4.PlaylistEntity
import app.placeholder.Placeholder
import app.placeholder.TextValue

data class CollectionTab(val data: PlaylistEntity): VideoPlayerTab() {

    override val title: Placeholder = TextValue(data.title)
}
