package app.moments.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

/**
 * Collects the view model's event flow into an [ActionBase] while the owner's lifecycle allows it.
 */
internal class MomentsEventCollector(private val owner: MomentsFragment) : suspend () -> Unit {
    /**
     * One ActionBase is built per invocation and receives every event this collection delivers.
     */
    override suspend operator fun invoke() {
        owner
            .viewModel
            .event.flowWithLifecycle(
                owner.lifecycleOwner.lifecycle,
                Lifecycle.State.STARTED,
            ).collect(
                ActionBase(
                    owner,
                ),
            )
    }
}
