/*
 * Fetches one page of content for a playlist id and turns it into a rail entity. A missing id, a
 * fetch failure or an empty page returns a Failure, and no rail is built. A sponsor photo is
 * looked up only when the page's parent is a Playlist. Every nullable setting falls back to a
 * fixed default when the entity is built.
 */
package app.collection

import app.adapter.ForwardingAdapter
import app.collections3.GpRailEntity
import app.content3.PhotoLoader
import app.content4.Playlist
import app.orientation.mode.CmsErrorType
import app.orientation.mode.Failure
import app.orientation.mode.Result
import app.orientation.mode.Success
import app.usecase.ContentUseCase
import com.fennovex.officialmotogp.common_domain.entity.CollectionType

class ContentCollectionLoader(
    private val contentUseCase: ContentUseCase,
    private val sponsorRepository: ForwardingAdapter
) {
    /**
     * The defaults are 4 items fetched, 8 detail rows, 4 child and 4 nested items, and true for
     * both show-more flags. A call with only id 7 set therefore asks for 4 items and builds a rail
     * with those values.
     */
    suspend fun loadCollection(
        videoPlaylistId: Long?,
        collectionItemsCount: Int?,
        numberOfItemsOnDetail: Int?,
        showMoreOnCollection: Boolean?,
        numberOfItemsOnChildRail: Int?,
        numberOfItemsOnNestedRail: Int?,
        showMoreOnNestedCollection: Boolean?
    ): Result<GpRailEntity, CmsErrorType> {
        // A null id fails straight away, before the use case is called.
        val id = videoPlaylistId
            ?: return Failure(CmsErrorType.Default)

        // Only null is replaced; a zero or negative count is passed to the fetch unchanged.
        val count = collectionItemsCount ?: 4

        // The use case's error is forwarded as it is, not mapped to Default.
        val paginatedPlaylists = when (val result = contentUseCase.fetchContent(
            contentId = id,
            limit = count
        )) {
            is Success -> result.value
            is Failure -> return Failure(result.error)
        }

        // Rejecting an empty page is what allows the rail below to be marked isEmpty = false.
        if (paginatedPlaylists.data.isEmpty()) {
            return Failure(CmsErrorType.Default)
        }

        // The type check smart-casts parentInfo so that its related events can be read. Only
        // events named "article-sponsor" are searched, and any other parent type leaves the
        // sponsor photo null.
        val sponsorPhotoUrl = if (paginatedPlaylists.parentInfo is Playlist) {
            (sponsorRepository.photoLoader as PhotoLoader).loadFirstPhotoUrl(
                events = paginatedPlaylists.parentInfo.related,
                eventNames = listOf("article-sponsor")
            )
        } else {
            null
        }

        return Success(
            GpRailEntity(
                collectionType = CollectionType.ByPlaylist(
                    id = id,
                    isEmpty = false
                ),
                title = paginatedPlaylists.parentInfo.title,
                hasMore = showMoreOnCollection ?: true,
                data = paginatedPlaylists.data,
                detailRailMinimumRowsCount = numberOfItemsOnDetail ?: 8,
                childRailMinimumCount = numberOfItemsOnChildRail ?: 4,
                nestedRailMinimumCount = numberOfItemsOnNestedRail ?: 4,
                nestedShowMore = showMoreOnNestedCollection ?: true,
                sponsorPhotoUrl = sponsorPhotoUrl
            )
        )
    }

    companion object
}
