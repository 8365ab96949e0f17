/*
 * Receives each playing-state value and, when it is true and the player is ready, hides the
 * preview image on the current pager page.
 */
package app.player.ui2

import com.ixsafen.fenrinex.features.videos.players.ui.VideosPlayerView

internal class AutoplayFlowCollector(private val view: VideosPlayerView) : suspend (Boolean) -> Unit {

    override suspend fun invoke(value: Boolean) {
        val viewPager = view.binding.viewPager
        if (view.isPlayerReady() && value) {
            view.pagerAdapter?.hidePreviewImage(currentPosition = viewPager.currentItem)
        }
    }
}
