/*
 * Pushes an autoplay on/off flag to the pager adapter for the page now on screen, and does nothing
 * until the player is ready or while there is no adapter.
 */
package app.player.ui2

import com.ixsafen.fenrinex.features.videos.players.ui.VideosPlayerView
import kotlinx.coroutines.CoroutineScope

internal class ApplyControlsStateAction(
    private val view: VideosPlayerView,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewPager = view.binding.viewPager

        // Before readiness the flag is dropped, not queued.
        if (!view.isPlayerReady()) return

        val pagerAdapter = view.pagerAdapter
        if (pagerAdapter != null) {
            pagerAdapter.setAutoPlay(enabled, currentPosition = viewPager.currentItem)
        }
    }
}
