/*
 * Fetches a playlist and turns its promo items into a collection rail. A missing id, a fetch
 * failure or no usable promo items returns a Failure. Otherwise it looks up a sponsor photo from
 * the playlist's related events. Null settings take defaults when the rail entity is built.
 */
package app.collection

import app.adapter.ForwardingAdapter
import app.collections3.CollectionRailEntity
import app.content3.PhotoLoader
import app.content4.PromoEntity
import app.media2.PlaylistLoader
import app.orientation.mode.CmsErrorType
import app.orientation.mode.Failure
import app.orientation.mode.Result
import app.orientation.mode.Success
import com.fennovex.officialmotogp.common_domain.entity.CollectionType

class PlaylistCollectionLoader(
    private val playlistUseCase: PlaylistLoader,
    private val sponsorRepository: ForwardingAdapter
) {
    /**
     * The defaults are 4 items fetched, 8 detail rows, 8 child items and true for hasMore. Unlike
     * ContentCollectionLoader, the child rail default here is 8.
     */
    suspend fun loadCollection(
        videoPlaylistId: Long?,
        collectionItemsCount: Int?,
        numberOfItemsOnDetail: Int?,
        numberOfItemsOnChildRail: Int?,
        showMoreOnCollection: Boolean?,
        withMediaPlaylist: Boolean
    ): Result<CollectionRailEntity, CmsErrorType> {
        val id = videoPlaylistId
            ?: return Failure(CmsErrorType.Default)

        val count = collectionItemsCount ?: 4

        // The arguments are passed by position as id, media-playlist flag, count. Any Failure's
        // error is returned unchanged.
        val playlist = when (val result =
            playlistUseCase.fetchPlaylist(id, withMediaPlaylist, count)) {
            is Success -> result.value
            is Failure -> return Failure(result.error)
        }

        // Only promo items that point to a playlist are shown
        val promoItems = playlist.items.data
            .filterIsInstance<PromoEntity>()
            .filter { it.id != null }

        // A playlist whose items are all non-promo, or whose promo items all have a null id, gives
        // a Default failure instead of an empty rail.
        if (promoItems.isEmpty()) {
            return Failure(CmsErrorType.Default)
        }

        // Here the sponsor lookup runs on every successful path and reads the playlist's own
        // related events, with no check on the parent type.
        val sponsorPhotoUrl = (sponsorRepository.photoLoader as PhotoLoader).loadFirstPhotoUrl(
            events = playlist.related,
            eventNames = listOf("article-sponsor")
        )

        // data holds only the filtered promo items, so the rail can hold fewer items than the
        // count requested; for example, 4 fetched with 1 non-promo gives 3.
        return Success(
            CollectionRailEntity(
                collectionType = CollectionType.ByPlaylist(
                    id = id,
                    isEmpty = false
                ),
                title = playlist.title,
                hasMore = showMoreOnCollection ?: true,
                data = promoItems,
                detailRailMinimumRowsCount = numberOfItemsOnDetail ?: 8,
                childRailMinimumCount = numberOfItemsOnChildRail ?: 8,
                sponsorPhotoUrl = sponsorPhotoUrl
            )
        )
    }

    companion object
}
