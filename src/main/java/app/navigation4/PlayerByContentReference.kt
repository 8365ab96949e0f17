package app.navigation4

import app.modal.feature.ScreenConfig
import app.placeholder.Placeholder
import com.fennovex.officialmotogp.R

/**
 * @property videoId id of the video to be played
 * @property contentReferenceValue value of the reference of the content
 * @property contentReferenceType type of the content
 */
data class PlayerByContentReference private constructor(
    val videoId: Long,
    val contentReferenceValue: String,
    val contentReferenceType: String,
) : PlayerRoute() {

    /**
     * Public entry point. It takes the reference value before videoId, unlike the private primary
     * constructor. For example, ("abc", 7L, "tag") gives videoId = 7 and contentReferenceValue =
     * "abc".
     */
    constructor(
        contentReferenceValue: String,
        videoId: Long,
        contentReferenceType: String,
    ) : this(videoId, contentReferenceValue, contentReferenceType)

    override val isDarkMode: Boolean
        get() = true

    /**
     * The route string is fixed for every instance. The video id and reference pair travel only
     * through these keys.
     */
    override val params: Map<String, Any?>
        get() = mapOf(
            "video_player_id" to videoId,
            "video_player_content_reference_value" to contentReferenceValue,
            "video_player_content_reference_type" to contentReferenceType,
        )

    override val route: String
        get() = "videoPlayer_byContentReference"

    override val info = ScreenConfig(
        title = Placeholder.createPlaceholder(),
        actionIcon = R.drawable.ic_share,
    )
}
