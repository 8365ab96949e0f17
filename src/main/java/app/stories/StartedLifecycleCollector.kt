/*
 * Collects player events through launchStoryCollector using the STARTED lifecycle state.
 */
package app.stories

import androidx.lifecycle.Lifecycle

suspend fun BlazeStoriesFragment.collectStartedLifecycle() {
    lifecycleFlowWithState(Lifecycle.State.STARTED) {
        launchStoryCollector()
    }
}
