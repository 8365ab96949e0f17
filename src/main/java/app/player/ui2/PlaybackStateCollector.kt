/*
 * Applies each OverlayState to the page the view pager currently shows, through the pager
 * adapter's updateOverlayVisibility.
 */
package app.player.ui2

import com.ixsafen.fenrinex.features.videos.players.ui.VideosPlayerFragment
import wf.OverlayState

class PlaybackStateCollector(val player: VideosPlayerFragment) : suspend (OverlayState) -> Unit {
    override suspend operator fun invoke(state: OverlayState) {
        // A state that arrives before the view is ready, or while there is no pager adapter, is
        // dropped, not queued.
        if (player.isViewReady()) {
            val viewPager = player.viewPager
            val pagerAdapter = player.pagerAdapter
            if (pagerAdapter != null) {
                val index = viewPager.pager.currentItem
                pagerAdapter.updateOverlayVisibility(index, state)
            }
        }
    }
}
