/*
 * Reports the pager's current page and the visibility flag to playerStateFlow, and does nothing
 * when playerStateFlow is null.
 */
package app.stories

import ce.StoriesBinding

suspend fun BlazeStoriesFragment.collectStoryPage(
    storiesBinding: StoriesBinding,
    enabled: Boolean,
) {
    playerStateFlow?.setStoryPageVisible(
        storiesBinding.blazeStoriesViewPager.currentItem,
        enabled,
    )
}
