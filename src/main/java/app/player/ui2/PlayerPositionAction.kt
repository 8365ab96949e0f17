/*
 * Forwards a play-button state to the pager adapter for the visible page once the player is ready;
 * before that, or with no adapter, the state is dropped. Because currentItem is read at call time,
 * the update targets whichever page is shown at that moment.
 */
package app.player.ui2

import com.ixsafen.fenrinex.features.videos.players.ui.VideosPlayerView
import kotlinx.coroutines.CoroutineScope
import player.PlayerPlayButtonState

internal class PlayerPositionAction(
    private val view: VideosPlayerView,
    private val progress: PlayerPlayButtonState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewPager = view.binding.viewPager

        if (!view.isPlayerReady()) return

        val pagerAdapter: FullscreenPlayerVideosPagerAdapter? = view.pagerAdapter
        if (pagerAdapter != null) {
            pagerAdapter.updatePlayButton(progress, currentPosition = viewPager.currentItem)
        }
    }
}
