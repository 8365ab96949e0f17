/*
 * Passes each non-empty moments list to the adapter. The first such list also moves the pager to
 * the start position and shows it, and the flag set afterwards stops later lists from repeating
 * that.
 */
package app.moments.ui

import android.view.View

internal class MomentsListCollector(
    private val owner: MomentsFragment,
) : suspend (List<*>) -> Unit {
    override suspend fun invoke(list: List<*>) {
        if (list.isNotEmpty()) {
            // Submit the list to the adapter
            owner.momentsAdapter?.c(list)
            if (!owner.isPagerInitialized) {
                val binding = owner.binding
                val viewModel = owner.viewModel

                binding.blazeMomentsViewPager.b(viewModel.startPosition, false)
                binding.blazeMomentsViewPager.visibility = View.VISIBLE

                // Mark as setup
                owner.isPagerInitialized = true
            }
        }
    }
}
