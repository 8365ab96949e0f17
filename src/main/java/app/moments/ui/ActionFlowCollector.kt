/*
 * Collects the view model's player state flow with collectLatest, so a newer state cancels
 * unfinished handling of the previous one, and passes each state to a new ActionEventCollector.
 */
package app.moments.ui

import kotlinx.coroutines.flow.collectLatest

internal class ActionFlowCollector(private val fragment: MomentsFragment) {
    suspend fun collect() {
        val fragment = this.fragment
        fragment.viewModel.playerStateFlow.collectLatest { value ->
            ActionEventCollector(fragment).onState(value)
        }
    }
}
