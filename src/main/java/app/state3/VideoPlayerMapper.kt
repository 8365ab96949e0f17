/*
 * Turns a video player response into an access failure or a successful on-demand video entity. The
 * access level in the video info decides whether the grant flag is checked.
 */
package app.state3

import app.event.AccessLevel
import app.results3.DtoMapper
import app.util.ParcelUtils
import app.video.player.Failure
import app.video.player.OnDemandVideoEntity
import app.video.player.RegisterRequired
import app.video.player.Success
import app.video.player.VideoPassRequired
import app.video.player.VideoPlayerBase
import com.fennovex.officialmotogp.video_player_data.response.VideoPlayerResponse

class VideoPlayerMapper(
    private val mapper: DtoMapper
) : ParcelUtils<VideoPlayerResponse, VideoPlayerBase>() {

    override fun map(from: VideoPlayerResponse): VideoPlayerBase = with(from) {
        val videoInfo = videoInfo
        val access = access

        // A missing access block counts as not granted, so a REGISTERED video without it gives
        // Failure(RegisterRequired).
        val isGranted = access?.isGranted ?: false

        // A null result from findByValue throws IllegalStateException instead of returning a
        // Failure.
        val accessLevel = AccessLevel.findByValue(videoInfo?.access)
            ?: error("access_type cannot be null")
        if (accessLevel == AccessLevel.REGISTERED && !isGranted)
            Failure(RegisterRequired)
        else if (accessLevel == AccessLevel.PREMIUM && !isGranted)
            Failure(VideoPassRequired)
        else {
            // Reached for granted REGISTERED or PREMIUM videos and for any other level whatever
            // the grant. A non-numeric nid such as "abc" becomes -1; feeds of all CDNs are joined
            // in order, a null feed list counting as empty, while null cdns passes null to the
            // mapper.
            Success(
                OnDemandVideoEntity(
                    videoNid = videoInfo?.videoNid?.toIntOrNull() ?: -1,
                    videoFeeds = mapper.toVideoFeeds(cdns?.map { it.feeds ?: emptyList() }?.flatten()),
                    imageUrl = videoInfo?.imageUrl.orEmpty(),
                    accessLevel = accessLevel,
                    title = videoInfo?.title.orEmpty(),
                    duration = videoInfo?.durationRange.orEmpty()
                )
            )
        }
    }

}
