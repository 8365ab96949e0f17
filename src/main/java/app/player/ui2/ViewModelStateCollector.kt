/*
 * Suspends while collecting the view model's uiEvents flow, giving each event to a UiEventHandler
 * built for this view.
 */
package app.player.ui2

import app.dispatch4.VideosPlayerViewModel
import com.ixsafen.fenrinex.features.videos.players.ui.VideosPlayerView

class ViewModelStateCollector(
    private val view: VideosPlayerView,
) {
    suspend fun invoke() {
        val flow = (view.viewModel as VideosPlayerViewModel).uiEvents
        flow.collect(UiEventHandler(view))
    }
}
