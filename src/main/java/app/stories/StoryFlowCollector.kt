/*
 * Applies each latest user interaction state to the block-user control's visibility and click
 * handling.
 */
package app.stories

import kotlinx.coroutines.flow.collectLatest
import stories.player.StoryPlayerViewModel

suspend fun BlazeStoriesFragment.collectStoryFlow() {
    (viewModel as StoryPlayerViewModel).userInteractionState.collectLatest { state ->
        collectBlockUserVisibility(state)
    }
}
