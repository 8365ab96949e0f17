/*
 * Collects user interaction states through collectStoryFlow using the STARTED lifecycle state.
 */
package app.stories

import androidx.lifecycle.Lifecycle

suspend fun BlazeStoriesFragment.collectStartedState() {
    lifecycleFlowWithState(Lifecycle.State.STARTED) {
        collectStoryFlow()
    }
}
