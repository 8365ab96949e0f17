package videoplayer

import app.model.ModalInputPayload
import app.modal.feature.ToolbarEvent

/**
 * The video player's modal destinations (rennovan/NavigationLambda case 6 registers them on the root graph with
 * VideoPlayerContent's screens). The routes follow the other modals' "<screen>_modal_main" form.
 */

/** The player of a video from a collection: the payload's VideoPlayerModalData (video_player_domain). */
data class StatefulVideoPlayerModalDestination(val data: ModalInputPayload) : ToolbarEvent {
    override val route: String get() = "video_player_modal_main"
    override val isDarkMode: Boolean get() = true
    override val params: Map<String, Any?> get() = data.toMap()
    override val extraParams: Map<String, Any?>? get() = null
}
