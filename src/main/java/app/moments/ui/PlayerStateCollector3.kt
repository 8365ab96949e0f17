/*
 * Collects the view model's moments flow with collectLatest, so a new list cancels any handling
 * still running for the previous one.
 */
package app.moments.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class PlayerStateCollector3(
    private val owner: MomentsFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        owner.viewModel.moments.collectLatest(MomentsListCollector(owner))
    }
}
