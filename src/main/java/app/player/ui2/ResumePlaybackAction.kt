/*
 * Shows the overlay on the current pager page using a forced OverlayState, and returns without
 * effect when the view has no pager adapter yet.
 */
package app.player.ui2

import app.player.overlay.OverlayState
import com.ixsafen.fenrinex.features.videos.players.ui.VideosPlayerView

internal class ResumePlaybackAction(
    private val view: VideosPlayerView,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val pagerAdapter = view.pagerAdapter ?: return
        val viewPager = view.binding.viewPager

        pagerAdapter.setOverlayVisibilityState(
            viewPager.currentItem,
            OverlayState(true, true, true, false).apply { isForced = true }
        )
    }
}
