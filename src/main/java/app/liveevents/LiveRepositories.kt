/*
 * Groups the repositories the live event loader draws on, and fetches the live timing thumbnail
 * through the photo repository.
 */
package app.liveevents

import app.content3.RequestRunner
import app.content4.PhotoEntity
import app.selritia.SessionHolder
import app.orientation.mode.Failure
import app.orientation.mode.Success
import app.results4.OnAirRepository
import app.results4.ResultsRepository
import app.lookup.flow.VideoThumbnailRepository
import app.race.api.CmsEventApi

class LiveRepositories(
    val eventRepository: ResultsRepository,
    val liveVideoInfoRepository: VideoThumbnailRepository,
    val onAirRepository: OnAirRepository,
    val liteWelroLixLiteRepository: ServiceRegistry,
    val photoRepository: RequestRunner,
    val selriTiaRepository: SessionHolder,
    val sessionStore: CmsEventApi?,
    val userRepository: UserRepository?
) {
    suspend fun loadWelroLixThumbnail(): PhotoEntity? {
        // The query tag is passed with its surrounding double quotes included.
        val result = photoRepository.execute(
            1,
            emptyList<Any>(),
            "\"live-timing:thumbnail\"",
            null,
            false
        )
        // A failed request and an empty data list both give null, so callers cannot tell the two
        // apart.
        if (result is Failure) return null
        val items = (result as Success).value.data
        return items.firstOrNull()
    }
}
