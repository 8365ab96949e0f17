package app.content3

import app.content4.ContentType
import app.content4.DetailLevel

/**
 * Loads a playlist with detailed content.
 *
 * @param contentType2 The holder of the content source and the mapper.
 * @param master The id of the playlist.
 * @param handle Flag passed through to the content request.
 * @param contentOffset Offset for content retrieval.
 * @param contentLimit Limit for the number of content items to retrieve.
 */
internal class PlaylistLambda(
    private val contentType2: SessionHolder,
    private val master: Long,
    private val handle: Boolean,
    private val contentOffset: Int?,
    private val contentLimit: Int?,
) {

    /**
     * Fetches the playlist content from the repository and transforms it before returning the result.
     */
    suspend operator fun invoke() = contentType2.contentApi.fetchContentDefaults(
        master, ContentType.Playlist, DetailLevel.Detailed, handle, contentOffset, contentLimit
    ).run {
        // Playlist responses are converted with toPhotoContent. Offset and limit reach the request
        // unchanged, so null values are forwarded as they are, not defaulted here.
        contentType2.dtoMapper.toPhotoContent(this)
    }
}
