/*
 * Loads single videos and pages of video content, then passes the entities through
 * PhotoLoader.loadPhotoItems with the "article-sponsor" key and SponsorInjector.applySponsor as
 * the transform. Each method runs its repository call in runSuspend and passes a Failure straight
 * through with its error. On Success it rebuilds the result as either one VideoEntity or a
 * PaginatedEntity that keeps the source metadata and parentInfo. loadVideoList reads a playlist
 * and keeps only video items, while loadVideoPage queries videos directly. isFeatured goes both to
 * the repository and to loadPhotoItems as includeVideos.
 */
package app.media2

import app.content3.ClientHolder
import app.content3.PhotoLoader
import app.content3.SessionHolder
import app.content3.getPlaylist
import app.content3.getVideo
import app.content3.getVideos
import app.content4.ContentEntity
import app.content4.PaginatedEntity
import app.content4.SortOrder
import app.content4.VideoEntity
import content.SponsorInjector
import app.orientation.mode.Failure
import app.orientation.mode.Result
import app.orientation.mode.Success
import app.storage3.runSuspend

/**
 * videoMapper defaults to the SponsorInjector object, and its applySponsor is the transform given
 * to every loadPhotoItems call here.
 */
class VideoContentLoader(
    val playlistRepo: SessionHolder,
    val videoRepo: ClientHolder,
    val relatedImagesRepo: PhotoLoader,
    val videoMapper: SponsorInjector = SponsorInjector,
) {
    /**
     * On success the result is the first entity that loadPhotoItems returns for the one-element
     * list, cast to VideoEntity; on failure the repository's error is returned unchanged.
     */
    suspend fun loadVideo(
        id: Long,
        isFeatured: Boolean,
    ): Result<VideoEntity> {
        return when (val videoResult = runSuspend {
            videoRepo.getVideo(
                id = id,
                isFeatured = isFeatured,
            )
        }) {
            is Success -> {
                // The single video is wrapped in a list because loadPhotoItems takes a list of
                // entities.
                with(listOf(videoResult.value)) {
                    // All three loader methods use this same single key.
                    val keys = listOf("article-sponsor")
                    val entities =
                        relatedImagesRepo.loadPhotoItems(
                            items = this,
                            keys = keys,
                            transform = videoMapper::applySponsor,
                            includeVideos = isFeatured,
                        )
                    // This relies on loadPhotoItems returning at least one entity for a one-element
                    // input.
                    Success(entities.first() as VideoEntity)
                }
            }

            is Failure -> Failure(videoResult.error)
        }
    }


    /**
     * The offset argument is sent to getPlaylist as the page number, the same way loadVideoPage
     * sends it to getVideos.
     */
    suspend fun loadVideoList(
        offset: Int = 0,
        pageSize: Int,
        playlistId: Long,
        isFeatured: Boolean = false,
    ): Result<PaginatedEntity> {
        return when (val videoResult = runSuspend {
            playlistRepo.getPlaylist(
                id = playlistId,
                isFeatured = isFeatured,
                page = offset,
                pageSize = pageSize,
            )
        }) {
            is Success -> {
                // The returned page keeps the playlist's original metadata and parentInfo even
                // when filtering removed items, so data may be shorter than the source page.
                videoResult.value
                    .items
                    .let { paginated ->
                        paginated.data.filterIsInstance<VideoEntity>().let { list ->
                            if (list.isEmpty()) {
                                list
                            } else {
                                with(list) {
                                    val keys = listOf("article-sponsor")
                                    relatedImagesRepo.loadPhotoItems(
                                        items = this,
                                        keys = keys,
                                        transform = videoMapper::applySponsor,
                                        includeVideos = isFeatured,
                                    )
                                }
                            }
                        }.let { filtered ->
                            Success(
                                PaginatedEntity(
                                    data = filtered,
                                    metadata = paginated.metadata,
                                    parentInfo = paginated.parentInfo),
                            )
                        }
                    }
            }

            is Failure -> Failure(videoResult.error)
        }
    }

    /**
     * Unlike loadVideoList, there is no type filter or empty check here. loadPhotoItems always runs,
     * even on empty data.
     */
    suspend fun loadVideoPage(
        offset: Int = 0,
        pageSize: Int,
        ids: List<String> = emptyList(),
        tags: List<String> = emptyList(),
        promoTag: String? = null,
        fetchType: String? = null,
        isFeatured: Boolean = false,
        order: SortOrder = SortOrder.DESCENDING,
    ): Result<PaginatedEntity> {
        // The offset is sent as page, and every filter is forwarded unchanged; the defaults are
        // empty ids and tags, null promoTag and fetchType, and descending order.
        return when (val videoResult = runSuspend {
            videoRepo.getVideos(
                page = offset,
                pageSize = pageSize,
                ids = ids,
                tags = tags,
                promoTag = promoTag,
                fetchType = fetchType,
                isFeatured = isFeatured,
                order = order,
            )
        }) {
            is Success -> {
                // The repository's data is cast to List<ContentEntity> for loadPhotoItems, and the
                // mapped list replaces data while metadata and parentInfo are copied into the new
                // PaginatedEntity.
                videoResult.value
                    .let { paginated ->
                        with(paginated.data) {
                            val keys = listOf("article-sponsor")
                            relatedImagesRepo.loadPhotoItems(
                                items = this as List<ContentEntity>,
                                keys = keys,
                                transform = videoMapper::applySponsor,
                                includeVideos = isFeatured,
                            )
                        }.let { mapped ->
                            Success(
                                PaginatedEntity(
                                    data = mapped,
                                    metadata = paginated.metadata,
                                    parentInfo = paginated.parentInfo),
                            )
                        }
                    }
            }

            is Failure -> Failure(videoResult.error)
        }
    }
}
