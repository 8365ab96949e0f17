/*
 * Maps a CDN response into a player entity, turning a null name and url into empty strings and
 * handing the feeds, possibly null, to the shared DTO mapper.
 */
package app.state3

import app.results3.DtoMapper
import app.util.ParcelUtils
import app.video.player.VideoPlayerCdnEntity
import com.fennovex.officialmotogp.video_player_data.response.CdnDto

class VideoPlayerCdnMapper(
    private val mapper: DtoMapper
) : ParcelUtils<CdnDto, VideoPlayerCdnEntity>() {

    override fun map(from: CdnDto): VideoPlayerCdnEntity =
        VideoPlayerCdnEntity(
            from.name.orEmpty(),
            from.url.orEmpty(),
            mapper.toVideoFeeds(from.feeds)
        )

}
