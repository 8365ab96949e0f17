/*
 * Reacts to each player state while the screen is started. It first updates the current page's
 * sound flag, then advances the pager, retries, reports an error or exits, depending on the state.
 */
package app.player.ui2

import androidx.lifecycle.Lifecycle
import com.ixsafen.fenrinex.features.videos.players.ui.VideosPlayerFragment
import connectivity.isOnline
import kotlinx.coroutines.flow.collectLatest
import playback.PlayerState
import player.PlayerUiAction
import playlist.ExitTrigger

/**
 * Dispatches player state changes to UI actions.
 */
class ProgressStartCollector(
    private val screen: VideosPlayerFragment
) {
    suspend fun collect() {
        screen.repeatOnLifecycle(Lifecycle.State.STARTED) {
            screen.viewModel.playerState.collectLatest { playerState ->
                val binding = screen.binding
                // The sound flag is set only once the pager is ready, and it is true only for
                // STATE_BUFFERING.
                if (screen.isPagerReady()) {
                    screen.pagerAdapter?.setSoundEnabled(
                        binding.pager.currentItem,
                        playerState == PlayerState.STATE_BUFFERING
                    )
                }
                when (playerState) {
                    PlayerState.STATE_READY -> screen.handlePlaybackReady()
                    PlayerState.STATE_ENDED -> {
                        screen.viewModel.progression?.onEnd(ExitTrigger.VIDEO_FINISHED)
                        val nextIndex = binding.pager.currentItem + 1
                        val lastIndex = binding.pager.adapter?.let { it.itemCount - 1 } ?: -1
                        // Example: with 5 pages and page 4 showing, nextIndex is 5 and lastIndex
                        // is 4, so playback resumes instead of paging; with no adapter, lastIndex
                        // is -1, which also resumes.
                        if (nextIndex > lastIndex) {
                            screen.launchOnViewScope(ResumePlaybackAction(screen))
                        } else {
                            // Passing false moves to the next page without a smooth scroll.
                            binding.pager.setCurrentItem(nextIndex, false)
                        }
                    }
                    PlayerState.STATE_IDLE, PlayerState.STATE_READY_FIRST_FRAME -> Unit
                    PlayerState.STATE_BUFFERING, PlayerState.STATE_REBUFFERING -> screen.pagerAdapter?.prefetchPlayerViewHolder(binding.pager.currentItem)
                    PlayerState.STATE_ERROR -> {
                        // Without an attached context, connectivity can't be checked, so this
                        // emission is dropped.
                        val context = screen.context ?: return@collectLatest
                        if (context.isOnline()) {
                            screen.viewModel.retryPlayback()
                        } else {
                            screen.pagerAdapter?.prefetchPlayerViewHolder(binding.pager.currentItem)
                            val viewModel = screen.viewModel
                            // getAndSet clears the pending flag while publishing its old value, so
                            // a later error publishes false unless the flag is set again.
                            viewModel.errorSignal.publish(viewModel.errorPending.getAndSet(false))
                            viewModel.sendAction(PlayerUiAction)
                        }
                    }
                    PlayerState.STATE_CLOSED -> screen.exitWith(ExitTrigger.ASSETS_EXPIRY)
                    // The remaining state only reads the view model, with no UI change
                    else -> screen.viewModel
                }
            }
        }
    }
}
