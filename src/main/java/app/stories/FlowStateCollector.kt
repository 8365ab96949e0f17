/*
 * Passes story page events to onStoryPageEvent; collectLatest cancels a still-running handler when
 * a newer event arrives.
 */
package app.stories

import kotlinx.coroutines.flow.collectLatest
import stories.player.StoryPlayerViewModel

suspend fun BlazeStoriesFragment.collectFlowState() {
    (viewModel as StoryPlayerViewModel).storyPageEvents.collectLatest { event ->
        onStoryPageEvent(event)
    }
}
