/*
 * Hands the current index to the ad index tracker when an ad is playing and adCounter is zero;
 * otherwise it does nothing.
 */
package analytics

import playlist.PlayableItem

class UpdateSelectedIndex(
    private val viewModel: MomentsViewModel,
) {

    fun update() {
        val currentIndex = viewModel.currentIndex()
        val playerItem = viewModel.currentItem()
        val player = playerItem?.playable
        if (player is PlayableItem.AdPlayable && viewModel.adCounter == 0) {
            viewModel.adIndexTracker.track(currentIndex)
        }
    }
}
