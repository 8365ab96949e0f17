/*
 * Runs ActionFlowCollector through the fragment's repeatOnLifecycle with the STARTED state,
 * creating a new collector each time the block runs.
 */
package app.moments.ui

import androidx.lifecycle.Lifecycle

internal class ActionFlowLauncher(private val fragment: MomentsFragment) {
    suspend fun launch() {
        val fragment = this.fragment
        val state = Lifecycle.State.STARTED
        fragment.repeatOnLifecycle(state) { ActionFlowCollector(fragment).collect() }
    }
}
