/*
 * Writes the current playback position as lastViewedMs into every cached list that holds this
 * item's id.
 */
package analytics

import app.moments.MomentsRepository
import playlist.MomentsItem

class UpdateMomentsProgress(
    private val viewModel: MomentsViewModel,
    private val momentsItem: MomentsItem,
    private val positionDuration: Pair<Number, Number>,
) {

    fun update() {
        val id = momentsItem.id
        // The position is truncated to a Long first, so 1234.9 becomes 1234.0.
        val lastViewedMs = positionDuration.first.toLong().toFloat()
        for ((key, value) in MomentsRepository.cache.entries) {
            value.find { it.id == id }?.lastViewedMs = lastViewedMs
            // Notifies every cache key, even for lists without a matching item.
            MomentsRepository.cacheNotifier.notifyUpdated(key)
        }
    }
}
