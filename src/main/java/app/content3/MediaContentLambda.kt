package app.content3

import app.content4.ContentType
import app.content4.DetailLevel

/**
 * Loads a single photo or video item with standard detail and maps it.
 *
 * @param repository The holder used for the request: an [InAppCampaign] when [kind] is 0,
 * otherwise a [CollectorScope].
 * @param contentId The id of the content to load.
 * @param isLive Flag passed through to the content request.
 * @param kind 0 loads a photo, any other value loads a video.
 */
internal class MediaContentLambda(
    private val repository: Any,
    private val contentId: Long,
    private val isLive: Boolean,
    private val kind: Int,
) {

    /**
     * Retrieves the media content and converts it with the holder's mapper.
     */
    suspend operator fun invoke() = when (kind) {
        0 -> {
            // The cast throws ClassCastException unless the caller passed an InAppCampaign, so
            // kind 0 and the holder type must be chosen together.
            val photoRepository = repository as InAppCampaign
            photoRepository.contentApi.fetchContentDefaults(contentId, ContentType.Photo, DetailLevel.Standard, isLive).run {
                photoRepository.dtoMapper.toPhotoContent(this)
            }
        }

        else -> {
            // Every non-zero kind, negatives included, lands here, so the holder must be a
            // CollectorScope or this cast throws.
            val mediaRepository = repository as CollectorScope
            mediaRepository.contentApi.fetchContentDefaults(contentId, ContentType.Video, DetailLevel.Standard, isLive).run {
                mediaRepository.dtoMapper.toContent(this)
            }
        }
    }
}
