/*
 * Parses the incoming string as JSON video info and, if it parses, opens the player for that video
 * id.
 */
package net.selrelio

import app.modal.feature.RouteNavigator
import app.navigation4.PlayerJustById
import com.fennovex.officialmotogp.video_player.entity.VideoInfoFromWeb
import kotlinx.serialization.json.Json

class VideoClickHandler(val navigator: RouteNavigator) : (String) -> Unit{
    override fun invoke(url: String) {
        // Malformed input gives null instead of throwing, so nothing is opened.
        val videoInfo = runCatching {
            Json.decodeFromString(VideoInfoFromWeb.serializer(), url)
        }.getOrNull()
        if (videoInfo != null) {
            navigator.navigateTo(
                PlayerJustById(videoInfo.videoId, true),
                false
            )
        }
    }
}
