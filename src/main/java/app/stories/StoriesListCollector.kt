/*
 * Pushes each non-empty stories list from the fragment into its adapter. On the first list only,
 * it jumps the pager to the entry story without animation, shows the pager and applies the paused
 * state; the flag then limits later lists to adapter updates.
 */
package app.stories

import android.view.View
import stories.player.StoryPlayerViewModel

class StoriesListCollector(private val owner: StoriesFragment) {

    suspend operator fun invoke(storiesList: List<StoriesWidgetModel>) {
        if (storiesList.isEmpty()) return
        
        with(owner) {
            adapter?.submitList(storiesList)

            if (!pagerInitialized) {
                val storyEntryPointIndex = (viewModel as StoryPlayerViewModel).getStoryEntryPointIndex()

                with(binding) {
                    blazeStoriesViewPager.setCurrentItem(storyEntryPointIndex, false)
                    blazeStoriesViewPager.visibility = View.VISIBLE

                    // currentItem is read after the jump, so the paused state lands on the entry
                    // story; a null paused value counts as playing.
                    adapter?.setPlaybackPaused(
                        (viewModel as StoryPlayerViewModel).isPlaybackPaused.value ?: false,
                        blazeStoriesViewPager.currentItem
                    )
                }

                pagerInitialized = true
            }
        }
    }
}
