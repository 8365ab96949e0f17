/*
 * Runs ResumeOnStartBlock with sticky each time the host reaches STARTED, and cancels it whenever
 * the host drops below that state.
 */
package app.stories

import androidx.lifecycle.Lifecycle

class ResumeOnStartLambda(
    private val host: BlazeStoriesFragment,
    private val sticky: Boolean
) {
    suspend operator fun invoke() {
        host.repeatOnLifecycle(Lifecycle.State.STARTED, ResumeOnStartBlock(host, sticky, null))
    }
}
