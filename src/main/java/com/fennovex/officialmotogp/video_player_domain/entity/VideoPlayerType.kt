package com.fennovex.officialmotogp.video_player_domain.entity

/**
 * Where the portrait player's video was opened from; it picks the list of related videos under it
 * (the graph's RelatedVideosBy{Playlist,Collection,Tags,Personalise}ViewModel).
 */
sealed interface VideoPlayerType {
    /** From a playlist: the rest of the playlist, with its [title]. */
    data class PlaylistType(val playlistId: Long, val title: String) : VideoPlayerType

    /** From a collection of playlists. */
    data class CollectionType(val collectionId: Long) : VideoPlayerType

    /** On its own: the videos that share its [tags]. */
    data class TagsType(val tags: List<String>) : VideoPlayerType

    /** From a personalised section: the videos recommended to the user. */
    data object PersonalisedType : VideoPlayerType
}

/** The portrait player's video: the video, where it was opened from and its description ([media]; null when it has none). */
data class VideoPlayerVideo(
    val video: app.content4.VideoEntity,
    val type: VideoPlayerType,
    val media: String?,
)
