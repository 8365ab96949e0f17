/*
 * Builds a video rail section from a playlist by first loading the playlist's videos and then
 * loading content card extras. If both loads succeed and the playlist has items, those items are
 * wrapped in a VideoRail, which may carry a sponsor image. A failed load passes its own error on.
 * A null playlist id or an empty item list returns ModeHolder.fifthMode instead.
 */
package data.search

import app.adapter.ForwardingAdapter
import app.content3.PhotoLoader
import app.content4.Playlist
import app.media2.VideoContentLoader
import app.orientation.mode.Failure
import app.orientation.mode.ModeHolder
import app.orientation.mode.Result
import app.orientation.mode.Success
import app.state.VideoRail
import com.fennovex.officialmotogp.common_domain.entity.CollectionType
import com.fennovex.officialmotogp.sports_domain.usecase.ContentCardExtrasUseCase

class PlaylistContentLoader(
    private val videoUseCase: VideoContentLoader,
    private val sponsorRepository: ForwardingAdapter,
    private val contentCardExtrasUseCase: ContentCardExtrasUseCase,
) {

    suspend fun loadPlaylistContent(
        playlistId: Long?,
        countPerPage: Int?,
        countPerItem: Int?,
        showMoreArrow: Boolean?,
        useTabletId: Boolean,

    ): Result {
        // A null id returns here, before any load runs.
        if (playlistId == null) return Failure(ModeHolder.fifthMode)

        // When countPerPage is null, 4 videos are requested.
        return when (
            val result = videoUseCase.loadVideo(
                search = playlistId,
                assetDTO = useTabletId,
                limit = countPerPage ?: DEFAULT_PAGE_SIZE,
            )
        ) {
            is Success -> {
                val playList = result.value

                // The extras load runs only after the video load succeeds, so a video failure
                // skips this call.
                when (val contentCardExtras = contentCardExtrasUseCase.load()) {
                    is Success -> {
                        val items = playList.data

                        return if (items.isNotEmpty()) {
                            val parentInfo = playList.parentInfo
                            // A sponsor is looked up only when the parent is a Playlist: it is the
                            // first photo URL found in the parent's related data under the
                            // article-sponsor key. Any other parent type gets null.
                            val sponsor = when (parentInfo) {
                                is Playlist -> (sponsorRepository.delegate as PhotoLoader).loadFirstPhotoUrl(
                                    parentInfo.related,
                                    listOf(ARTICLE_SPONSOR_KEY)
                                )
                                else -> null
                            }

                            // Null inputs fall back to defaults: showMoreArrow becomes true and
                            // maxVisibleItems becomes 8.
                            val section = VideoRail(
                                id = CollectionType.ByPlaylist(playlistId, false),
                                title = playList.parentInfo.title,
                                showMoreArrow = showMoreArrow ?: true,
                                items = items,
                                maxVisibleItems = countPerItem ?: DEFAULT_MAX_VISIBLE_ITEMS,
                                sponsor = sponsor,
                            )
                            Success(section)
                        } else {
                            Failure(ModeHolder.fifthMode)
                        }
                    }
                    is Failure -> return Failure(contentCardExtras.error)
                }
            }
            is Failure -> Failure(result.error)
        }
    }

    companion object {
        private const val DEFAULT_PAGE_SIZE = 4
        private const val DEFAULT_MAX_VISIBLE_ITEMS = 8
        private const val ARTICLE_SPONSOR_KEY = "article-sponsor"
    }
}
