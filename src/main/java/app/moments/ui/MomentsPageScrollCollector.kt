/*
 * Pushes each (current time, duration) playback sample to the adapter page at the pager's current
 * position, updating its progress and captions. It returns early when the fragment reports that
 * progress updates are not allowed.
 */
package app.moments.ui

class MomentsPageScrollCollector(
    private val fragment: MomentsFragment
) {
    suspend fun invoke(timeData: Pair<Long, Long>) {
                val currentTime = timeData.first
                val duration = timeData.second
                val binding = fragment.binding
                if (!fragment.canUpdateProgress()) return

                fragment.momentsAdapter?.updateProgress(binding.viewPager.currentItem, currentTime, duration)
                fragment.momentsAdapter?.updateCaptions(binding.viewPager.currentItem, currentTime)
            }
}
