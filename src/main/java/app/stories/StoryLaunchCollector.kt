package app.stories

import kotlinx.coroutines.flow.collectLatest
import stories.player.StoryPlayerViewModel

/**
 * collectLatest cancels an unfinished handler when a newer player event arrives.
 */
suspend fun BlazeStoriesFragment.launchStoryCollector() {
    (viewModel as StoryPlayerViewModel).playerEvents.collectLatest { event ->
        onPlayerEvent(event)
    }
}
