/*
 * Feeds playback progress pairs to MomentsPageScrollCollector with collectLatest, so a newer
 * sample cancels an unfinished update.
 */
package app.moments.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class StartedStateCollector(
    private val fragment: MomentsFragment
) {
    suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.playbackProgress.collectLatest(
            MomentsPageScrollCollector(fragment)::invoke
        )
    }

}
