package com.fennovex.officialmotogp.video_player_domain.usecase

import app.content4.PlaylistEntity
import app.media2.PlaylistLoader
import app.media2.VideoContentLoader
import app.orientation.mode.Failure
import app.orientation.mode.Success
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.Result
import com.fennovex.officialmotogp.video_player_domain.entity.VideoPlayerType
import com.fennovex.officialmotogp.video_player_domain.entity.VideoPlayerVideo

/**
 * The portrait player's video (the graph's MutableValueStore(videoContentLoader, playlistLoader)):
 * the video from the content server and where it was opened from; a playlist's title comes from
 * its first page.
 */
class VideoPlayerVideoUseCase(
    private val videoContentLoader: VideoContentLoader,
    private val playlistLoader: PlaylistLoader,
) {
    /** Nothing is cached: [forceRefresh] changes nothing. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun load(videoId: Long, collectionId: Long?, playlistId: Long?, forceRefresh: Boolean): Result<VideoPlayerVideo> {
        val video = when (val result = videoContentLoader.loadVideo(videoId, isFeatured = false)) {
            is Success -> result.value
            is Failure -> return Result.Failure(ErrorType.Network)
        }
        val type = when {
            playlistId != null -> {
                val playlist = (playlistLoader.fetchPlaylist(playlistId, false, 1) as? Success)?.value as? PlaylistEntity
                VideoPlayerType.PlaylistType(playlistId, playlist?.title.orEmpty())
            }
            collectionId != null -> VideoPlayerType.CollectionType(collectionId)
            else -> VideoPlayerType.TagsType(video.tags.map { it.label })
        }
        return Result.Success(VideoPlayerVideo(video, type, video.description.takeIf { it.isNotBlank() }))
    }
}
