/*
 * While the fragment is at least STARTED, playlistsState is fed into a StoriesListCollector;
 * repeatOnLifecycle cancels the collection below STARTED and restarts it on return.
 */
package app.stories

import androidx.lifecycle.Lifecycle
import stories.player.StoryPlayerViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun observeStartedAdContinuation(playerFragment: StoriesFragment) {
    playerFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        val viewModel = playerFragment.viewModel as StoryPlayerViewModel
        viewModel.playlistsState.collectLatest(StoriesListCollector(playerFragment))
    }
}
