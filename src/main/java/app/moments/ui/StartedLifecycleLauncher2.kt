/*
 * Starts playback progress collection through StartedStateCollector once the fragment reaches
 * STARTED.
 */
package app.moments.ui

import androidx.lifecycle.Lifecycle

class StartedLifecycleLauncher2(
    private val fragment: MomentsFragment
) {
    suspend fun invoke() {
        fragment.launchOnLifecycle(Lifecycle.State.STARTED) {
            StartedStateCollector(fragment).invoke(this)
        }
    }
}
