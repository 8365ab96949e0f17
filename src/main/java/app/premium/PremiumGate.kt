/*
 * Decides whether the current user may watch the video that is on air now, and only then asks the
 * remote service for a playback URL. Each method fetches the on-air item. It refuses guests for
 * REGISTERED content and non-subscribers for PREMIUM content. The methods differ only in which
 * store call builds the URL. A refusal comes back as a successful result holding a VideoPlay
 * error, so callers can tell refusals apart from fetch failures.
 */
package app.premium

import app.calls.safeCall
import app.orientation.mode.Result
import app.video.player.RegisterRequired
import app.video.player.VideoPassRequired
import app.video.player.VideoPlay
import app.event.AccessLevel
import app.dispatch8.MultiAdapter
import app.storage.RemoteService
import app.state3.VideoPlayerMapper
import app.results3.DtoMapper
import app.results4.OnAirRepository
import com.fennovex.officialmotogp.sso_domain.entity.UserStatus

class PremiumGate(
    val store: RemoteService,
    val preferences: VideoPlayerMapper,
    val userRepository: MultiAdapter,
    val onAirRepository: OnAirRepository,
    val contentRepository: DtoMapper
) {

    /**
     * Example: for a PREMIUM item and a user who is not subscribed, this returns
     * Success(Error(VideoPassRequired)) without calling the store.
     */
    suspend fun getAccess(user: UserStatus): Result<VideoPlay> {

        // If the on-air lookup fails, the same error is passed on as a Failure and no URL is
        // requested.
        return when (val response = safeCall { onAirRepository.getOnAirNow() }) {

            is Result.Success -> {

                val video = response.data

                // REGISTERED required
                if (video.accessType == AccessLevel.REGISTERED && user.isGuest()) {
                    // This return leaves the whole method, not just the when branch, so the
                    // premium check and the URL fetch are skipped.
                    return Result.Success(
                        VideoPlay.Error(RegisterRequired)
                    )
                }

                // PREMIUM required
                if (video.accessType == AccessLevel.PREMIUM && !user.isSubscribed()) {
                    return Result.Success(
                        VideoPlay.Error(VideoPassRequired)
                    )
                }

                // This is the value of the Success branch, so the fetch result, success or
                // failure, becomes the method's result unchanged.
                safeCall { store.fetchUrl(user) }
            }

            is Result.Failure -> Result.Failure(response.error)
        }
    }

    /**
     * Same checks as getAccess, but the URL is requested for the given stream id. The id plays no
     * part in the checks, which look only at the on-air item.
     */
    suspend fun getAccessWithId(streamId: String, user: UserStatus): Result<VideoPlay> {

        return when (val response = safeCall { onAirRepository.getOnAirNow() }) {

            is Result.Success -> {

                val video = response.data

                // REGISTERED required
                if (video.accessType == AccessLevel.REGISTERED && user.isGuest()) {
                    return Result.Success(
                        VideoPlay.Error(RegisterRequired)
                    )
                }

                // PREMIUM required
                if (video.accessType == AccessLevel.PREMIUM && !user.isSubscribed()) {
                    return Result.Success(
                        VideoPlay.Error(VideoPassRequired)
                    )
                }

                safeCall { store.fetchUrlWithStreamId(streamId, user) }
            }

            is Result.Failure -> Result.Failure(response.error)
        }
    }

    suspend fun getPlayerAccess(user: UserStatus): Result<VideoPlay> {

        return when (val response = safeCall { onAirRepository.getOnAirNow() }) {

            is Result.Success -> {

                val video = response.data

                // REGISTERED required
                if (video.accessType == AccessLevel.REGISTERED && user.isGuest()) {
                    return Result.Success(
                        VideoPlay.Error(RegisterRequired)
                    )
                }

                // PREMIUM required
                if (video.accessType == AccessLevel.PREMIUM && !user.isSubscribed()) {
                    return Result.Success(
                        VideoPlay.Error(VideoPassRequired)
                    )
                }

                // Named arguments pass a fixed stream id along with the user. The checks above
                // match getAccess exactly.
                safeCall { store.fetchUrlWithStreamId(streamId = "", user = user) }
            }

            is Result.Failure -> Result.Failure(response.error)
        }
    }
}
