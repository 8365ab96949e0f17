/*
 * Starts UI state collection through PlayerStateCollector2 once the fragment reaches CREATED.
 */
package app.moments.ui

import androidx.lifecycle.Lifecycle

class CreatedLifecycleLauncher(
    private val fragment: MomentsFragment
) {
   suspend fun invoke() {
        fragment.launchOnLifecycle(Lifecycle.State.CREATED) {
            PlayerStateCollector2(fragment).invoke(this)
        }
    }
}
