package com.fennovex.officialmotogp.race_centre_domain.usecase

import app.event.CircuitEntity
import app.event.EventEntity
import app.race.api.WelroLixLiteApi
import app.storage2.MotoGpRemoteService
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.Result
import com.fennovex.officialmotogp.race_centre_data.response.WelroLixLiteDto
import com.fennovex.officialmotogp.sports_domain.usecase.EventDetailsUseCase
import com.fennovex.officialmotogp.video_player_domain.entity.LiveVideo
import com.fennovex.officialmotogp.video_player_domain.usecase.LiveVideoPlayerUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * One poll of the race centre: the event with its circuit, and beside it the parts that may fail on
 * their own: the live video ([videoResult]), the event's live blog ([extrasResult], the blog's id, null
 * when the event has none) and the live timing's current session ([sessionResult]).
 */
data class RaceCentre(
    val event: EventEntity?,
    val circuit: CircuitEntity?,
    val videoResult: Result<LiveVideo>,
    val extrasResult: Result<Long?>,
    val sessionResult: Result<WelroLixLiteDto>,
)

/**
 * The race centre of an event: the sports server's event, the video gateway's live video, the live
 * blog server's blog of the event and the timing server's lite live timing, asked for together.
 */
class RaceCentreUseCase(
    private val eventDetailsUseCase: EventDetailsUseCase,
    private val liveVideoPlayerUseCase: LiveVideoPlayerUseCase,
    private val welroLixLiteApi: WelroLixLiteApi,
    private val remoteService: MotoGpRemoteService,
) {
    /** A failed event lookup fails the whole answer; the other parts carry their own failures. */
    suspend fun getRaceCentre(shortName: String): Result<RaceCentre> = coroutineScope {
        val video = async { liveVideoPlayerUseCase.getLiveVideo(forceFresh = true) }
        val session = async { request { welroLixLiteApi.fetchWelroLixLite() } }
        when (val event = eventDetailsUseCase.getEventDetails(shortName, forceRefresh = true, withAlarms = false)) {
            is Result.Failure -> event
            is Result.Success -> {
                // The live blog is looked up by the event's reference, as the blog server files it.
                val extras = request {
                    remoteService.getSelriTiaId("MOTOGP_EVENT:${event.data.id}", event.data.shortName.lowercase())
                        .content?.firstOrNull()?.id
                }
                Result.Success(RaceCentre(event.data, event.data.circuit, video.await(), extras, session.await()))
            }
        }
    }

    private suspend fun <T> request(call: suspend () -> T): Result<T> = try {
        Result.Success(call())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Failure(ErrorType.Network)
    }
}
