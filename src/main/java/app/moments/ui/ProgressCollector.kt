/*
 * Collects the view model's visibility flow with collectLatest and passes each Boolean to a new
 * PagerPositionCollector, cancelling unfinished handling when a newer value arrives.
 */
package app.moments.ui

import kotlinx.coroutines.flow.collectLatest

internal class ProgressCollector(private val fragment: MomentsFragment) {
    suspend fun collect() {
        val fragment = this.fragment
        fragment.viewModel.visibilityFlow.collectLatest { value ->
            PagerPositionCollector(fragment).onVisible(value)
        }
    }
}
