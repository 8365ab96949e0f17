/*
 * Pairs a VideoEntity with its VideoType and an optional PlaylistEntity collection.
 */
package app.video.player

import app.content4.PlaylistEntity
import app.content4.VideoEntity
import app.media.VideoType

public data class PlayerVideoEntity(
    val video: VideoEntity,
    val type: VideoType,
    val collection: PlaylistEntity?,
)
