/*
 * Collects the view model's host event flow only while the fragment's lifecycleOwner is at least
 * STARTED, because flowWithLifecycle stops upstream collection below that state. Each value goes
 * to a new PageAdvanceCollector under collectLatest, so a newer event cancels unfinished handling
 * of an older one.
 */
package app.moments.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.collectLatest

internal class DestroyedLifecycleCollector(private val fragment: MomentsFragment) {
    suspend fun collect() {
        val fragment = this.fragment
        val hostEventFlow = fragment.viewModel.hostEventFlow

        val lifecycle = fragment.lifecycleOwner.lifecycle
        val state = Lifecycle.State.STARTED
        val flowWithLifecycle = hostEventFlow.flowWithLifecycle(lifecycle, state)

        flowWithLifecycle.collectLatest { value ->
            PageAdvanceCollector(fragment).onLanguage(value)
        }
    }
}
