/*
 * Loads the live video thumbnail and decides whether a live video can be played, passing the
 * on-air access level to a retriever supplied by the caller.
 */
package app.lookup.flow

import app.content3.RequestRunner
import app.content4.PhotoEntity
import app.event.AccessLevel
import app.orientation.mode.Failure
import app.orientation.mode.ModeHolder
import app.orientation.mode.Result
import app.orientation.mode.Success
import app.results4.OnAirRepository
import app.results4.ResultsRepository
import app.state.EmptyState
import app.state.LiveItem
import app.state.LiveVideoInfo
import app.util2.AppUtils
import app.consent3.ConsentResponseHandler

class VideoThumbnailRepository(
    val eventRepository: ResultsRepository,
    val photoRepository: RequestRunner,
    val onAirRepository: OnAirRepository,
    val dispatcher: ConsentResponseHandler?
) {
    suspend fun loadVideoThumbnail(): PhotoEntity? {
        val result = photoRepository.execute(
            1,
            emptyList<Any>(),
            "\"sport-data-image:live-video:thumbnail\"",
            null,
            false
        )
        // A Failure and an empty list both return null.
        if (result is Failure) return null
        return (result as Success).value.data.firstOrNull()
    }

    suspend fun fetchPlayableVideo(
        allowUpcoming: Boolean,
        retriever: suspend (AccessLevel) -> Result<LiveVideoInfo>
    ): Result<Any> {
        val onAirResult = AppUtils.executeAsync(
            DispatchingSuspendLambda(
                onAirRepository,
                null,
                9
            )
        )
        if (onAirResult is Failure) return Failure(onAirResult.error)

        val onAir = (onAirResult as Success).value
        // For example, off air with allowUpcoming false returns EmptyState without calling the
        // retriever, while off air with allowUpcoming true goes on to the access check.
        if (!onAir.isOnAir && !allowUpcoming) return Success(EmptyState.instance)

        // A missing access type is reported as Failure(ModeHolder.fifthMode) before the retriever
        // is ever called.
        val accessType = onAir.accessType ?: return Failure(ModeHolder.fifthMode)

        val videoInfo = retriever(accessType)
        if (videoInfo is Failure) return Failure(videoInfo.error)

        // Each Failure on the way is passed on with its original error.
        return Success(LiveItem((videoInfo as Success).value))
    }
}
