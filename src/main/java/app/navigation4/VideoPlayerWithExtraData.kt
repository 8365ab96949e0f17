package app.navigation4

import app.model.ModalInputPayload

/**
 * Used to pass data about the video to the player.
 *
 * @param data Specific video data passed to the player.
 */
internal data class VideoPlayerWithExtraData(
    val data: ModalInputPayload,
) : ModalPlayerRoute() {

    override val isDarkMode: Boolean
        get() = true

    /**
     * Params come entirely from the payload's own map, with no added keys.
     */
    override val params: Map<String, Any?>
        get() = data.toMap()

    override val route: String
        get() = "videoModalPlayer_WithExtraData"
}
