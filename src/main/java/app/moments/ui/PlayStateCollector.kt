/*
 * Pushes one captured play-button state to the player adapter for the pager's current page. It
 * does nothing when the fragment cannot play pages or has no adapter.
 */
package app.moments.ui

import player.PlayerPlayButtonState

internal class PlayStateCollector(
    private val fragment: MomentsFragment,
    private val playState: PlayerPlayButtonState
) {
    suspend fun onPlayState() {
        val binding = this.fragment.binding
        if (this.fragment.canPlayPages()) {
            val playerAdapter = this.fragment.playerAdapter
            if (playerAdapter != null) {
                // The page index is read at call time, so the state applies to whichever page is
                // current then.
                val int = binding.viewPager.getCurrentItem()
                playerAdapter.updatePlayButton(this.playState, int)
            }
        }
    }
}
