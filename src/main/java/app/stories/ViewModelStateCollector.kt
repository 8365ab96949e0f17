/*
 * Collects the player view model's jobsOrState into TitleEmitter only while the fragment's
 * lifecycle is at least STARTED. Collection is cancelled below STARTED and restarted when STARTED
 * is reached again.
 */
package app.stories

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import stories.player.StoryPlayerViewModel

class ViewModelStateCollector(private val owner: StoriesFragment) {

    suspend operator fun invoke() {
        with(owner) {
            (viewModel as StoryPlayerViewModel).jobsOrState.flowWithLifecycle(
                lifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            ).collect(TitleEmitter)
        }
    }
}
