/*
 * Feeds each uiStateFlow state to one StateChangeHandler; collectLatest cancels unfinished
 * handling when a newer state arrives.
 */
package app.stories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class FlowCollectLambda(
    private val host: BlazeStoriesFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        host.viewModel.uiStateFlow.collectLatest(StateChangeHandler(host)::invoke)
    }
}
