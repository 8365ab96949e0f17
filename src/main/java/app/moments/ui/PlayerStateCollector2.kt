/*
 * Collects the view model's UI state with collectLatest, so a new state cancels handling of any
 * earlier state still running.
 */
package app.moments.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class PlayerStateCollector2(
    private val fragment: MomentsFragment
    ) {
     suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.uiState.collectLatest(
            UiStateCollector(fragment)::invoke
        )
    }
}
