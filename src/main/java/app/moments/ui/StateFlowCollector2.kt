/*
 * Forwards each progress value to ProgressCollector while the lifecycle owner is at least STARTED,
 * and pauses upstream collection below that state.
 */
package app.moments.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

internal class StateFlowCollector2(
    private val owner: MomentsFragment,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        owner.viewModel.isProgress.flowWithLifecycle(
            lifecycle = owner.lifecycleOwner.lifecycle,
            minActiveState = Lifecycle.State.STARTED,
        ).collect(ProgressCollector)
    }
}
