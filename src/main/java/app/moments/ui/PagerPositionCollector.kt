/*
 * Hides the preview image on the pager's current page when visibility becomes true and the
 * fragment can play pages. A false value, a missing adapter, or pages that cannot play leave the
 * page untouched.
 */
package app.moments.ui

internal class PagerPositionCollector(private val fragment: MomentsFragment) {
    suspend fun onVisible(visible: Boolean) {
        val binding = this.fragment.binding
        if (this.fragment.canPlayPages()) {
            if (visible) {
                val playerAdapter = this.fragment.playerAdapter
                if (playerAdapter != null) {
                    val currentItem = binding.viewPager.getCurrentItem()
                    playerAdapter.hidePreviewImage(currentItem)
                }
            }
        }
    }
}
