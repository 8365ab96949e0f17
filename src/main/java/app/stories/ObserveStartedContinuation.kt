/*
 * While the fragment is STARTED, each playback progress pair of position and duration is sent to
 * the adapter for the current pager page, together with the paused flag and the caption time.
 */
package app.stories

import androidx.lifecycle.Lifecycle
import stories.player.StoryPlayerViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun observeStartedContinuation(playerFragment: StoriesFragment) {
    playerFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        val viewModel = playerFragment.viewModel as StoryPlayerViewModel
        viewModel.playbackProgress.collectLatest { (positionMillis: Long, durationMillis: Long) ->
            val binding = playerFragment.binding
            // Values that arrive while isReady() is false are dropped, not queued; collectLatest
            // just waits for the next pair.
            if (!playerFragment.isReady()) return@collectLatest

            playerFragment.adapter?.onProgressChanged(
                binding.viewPager.currentItem,
                positionMillis,
                durationMillis,
            )
            playerFragment.adapter?.setPlaybackPaused(
                (playerFragment.viewModel as StoryPlayerViewModel).pausedState.value ?: false,
                binding.viewPager.currentItem,
            )

            playerFragment.adapter?.updateCaptionsTime2(
                binding.viewPager.currentItem,
                positionMillis,
            )
        }
    }
}
