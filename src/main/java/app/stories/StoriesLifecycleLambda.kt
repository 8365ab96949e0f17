/*
 * Runs StoriesStartedBlock each time the host reaches STARTED, and cancels it whenever the host
 * drops below that state.
 */
package app.stories

import androidx.lifecycle.Lifecycle

class StoriesLifecycleLambda(
    private val host: BlazeStoriesFragment
) {
    suspend operator fun invoke() {
        val startedBlock = StoriesStartedBlock(host, null)
        host.repeatOnLifecycle(Lifecycle.State.STARTED, startedBlock)
    }
}
