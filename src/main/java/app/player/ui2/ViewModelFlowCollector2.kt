/*
 * Collects playingState from the view's model, cast to VideosPlayerViewModel, and passes each
 * value to AutoplayFlowCollector; collectLatest cancels an unfinished handler when a newer value
 * arrives.
 */
package app.player.ui2

import app.dispatch4.VideosPlayerViewModel
import com.ixsafen.fenrinex.features.videos.players.ui.VideosPlayerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

@Suppress("DuplicatedCode")
internal class ViewModelFlowCollector2(
    private val view: VideosPlayerView,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A model of any other type makes this cast throw ClassCastException.
        val viewModel = view.viewModel as VideosPlayerViewModel
        viewModel.playingState.collectLatest(AutoplayFlowCollector(view))
    }
}
