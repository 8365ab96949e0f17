/*
 * Runs CollectLambda for the fragment and the captured visible flag through the fragment's
 * repeatOnLifecycle with the STARTED state. Each launcher carries one fixed flag set at
 * construction.
 */
package app.moments.ui

import androidx.lifecycle.Lifecycle

internal class ToggleLauncher(
    private val fragment: MomentsFragment,
    private val visible: Boolean
) {
    suspend fun launch() {
        val fragment = this.fragment
        val visible = this.visible
        val state = Lifecycle.State.STARTED
        fragment.repeatOnLifecycle(state) { CollectLambda(fragment, visible).collect() }
    }
}
