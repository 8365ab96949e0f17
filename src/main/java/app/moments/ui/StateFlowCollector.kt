/*
 * Collects the view model's interaction flow with collectLatest and hands each Interaction to a
 * new InteractionBlockVisibilityCollector, which shows or hides the blocking overlay.
 */
package app.moments.ui

import kotlinx.coroutines.flow.collectLatest

internal class StateFlowCollector(private val fragment: MomentsFragment) {
    suspend fun collect() {
        val fragment = this.fragment
        fragment.viewModel.interactionFlow.collectLatest { value ->
            InteractionBlockVisibilityCollector(fragment).onInteraction(value)
        }
    }
}
