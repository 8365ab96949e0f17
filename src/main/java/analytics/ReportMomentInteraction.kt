/*
 * Marks the view model's current item as interacted and, for moment playables, updates the
 * repository's stored state for that moment.
 */
package analytics

import app.moments.MomentsRepository
import playlist.PlayableItem
import app.ui.util.indexOfOrNull

class ReportMomentInteraction(
    private val viewModel: MomentsViewModel,
) {
    suspend fun report() {
        val momentsItem = viewModel.currentItem()
        if (momentsItem != null) {
            momentsItem.interacted = true
            val playerItem = momentsItem.playable
            if (playerItem is PlayableItem.MomentPlayable) {
                val momentId = playerItem.moment.id
                // Passes the current item's position in items, the cache key and false; other
                // playables are only flagged as interacted, not reported.
                MomentsRepository.updateMomentState(
                    momentId,
                    viewModel.items.indexOfOrNull(viewModel.currentItem()),
                    viewModel.cacheKey(),
                    false
                )
            }
        }
    }
}
