/*
 * Restarts the moments collection each time the fragment reaches STARTED and cancels it when the
 * fragment falls below that state.
 */
package app.moments.ui

import androidx.lifecycle.Lifecycle

internal class StartedStateCollector2(
    private val owner: MomentsFragment,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        owner.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            PlayerStateCollector3(owner),
        )
    }
}
