/*
 * Loads promo entries by reading one playlist page and keeping only its PromoEntity items, trimmed
 * to a requested count. The playlist request is wrapped in a PlaylistLambda and run through
 * AppUtils.safeCall. Its Success or Failure is then mapped into a new Result, and a Failure
 * carries the original error.
 */
package app.media2

import app.content3.PlaylistLambda
import app.content3.ResourceHolder
import app.content3.SessionHolder
import app.content4.PromoEntity
import app.orientation.mode.Failure
import app.orientation.mode.Result
import app.orientation.mode.Success
import app.util2.AppUtils

class PromoItemLoader(
    val playlistRepo: SessionHolder,
    val promoRepo: ResourceHolder,
) {
    suspend fun loadPromoItems(size: Int, promoPlaylistId: Long): Result<*> {
        // Only the first 100 playlist entries are examined, so promos beyond them are never
        // returned.
        val pageSize = 100
        val playlistResult =
            AppUtils.safeCall(
                PlaylistLambda(
                    playlistRepo = playlistRepo,
                    id = promoPlaylistId,
                    isFeatured = false,
                    offset = 0,
                    pageSize = pageSize)
            )

        return when (playlistResult) {
            is Success -> {
                val allItems = playlistResult.value.items.data
                val promoItems = allItems.filterIsInstance<PromoEntity>()

                // A negative size becomes 0 and gives an empty list; size 3 with 5 promos returns
                // the first 3, and size 10 with 2 promos returns both.
                Success(promoItems.take(size.coerceAtLeast(0)))
            }

            is Failure -> Failure(playlistResult.error)
        }
    }
}
