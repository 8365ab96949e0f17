package app.navigation4

import app.modal.feature.ScreenConfig
import app.placeholder.Placeholder
import com.fennovex.officialmotogp.R

/**
 * @property videoId id of the video to be played
 * @property sourceApplication application which started the player with this route.
 */
data class PlayerByPersonalised(
    val videoId: Long,
    val sourceApplication: String,
) : PlayerRoute() {

    override val isDarkMode: Boolean
        get() = true

    /**
     * video_player_from_personalised is always true, which marks every navigation through this
     * route as personalised.
     */
    override val params: Map<String, Any?>
        get() = mapOf(
            "video_player_id" to videoId,
            "video_player_from_personalised" to true,
            "video_player_personalised_application_source" to sourceApplication,
        )

    override val route: String
        get() = "videoPlayer_byPersonalised"

    override val info = ScreenConfig(
        title = Placeholder.createPlaceholder(),
        actionIcon = R.drawable.ic_share,
    )
}
