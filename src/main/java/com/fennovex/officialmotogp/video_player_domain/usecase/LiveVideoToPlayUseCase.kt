package com.fennovex.officialmotogp.video_player_domain.usecase

import app.storage2.MotoGpRemoteService
import app.video.player.RegisterRequired
import app.video.player.VideoPassRequired
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.Result
import com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase
import com.fennovex.officialmotogp.video_player_domain.entity.PlayerVideo
import com.fennovex.officialmotogp.video_player_domain.entity.VideoToPlay
import kotlinx.coroutines.CancellationException

/**
 * The live stream for the landscape live player: the gateway's live stream, refused to a user who
 * is not signed in (registered streams) or has no video pass (premium streams), else its manifest
 * as the stream's address answers it.
 */
class LiveVideoToPlayUseCase(
    private val liveVideoPlayerUseCase: LiveVideoPlayerUseCase,
    private val remoteService: MotoGpRemoteService,
    private val userUseCase: UserUseCase,
) {
    suspend operator fun invoke(): Result<VideoToPlay> = load(forceFresh = false)

    /** The stream again, with a fresh manifest address. */
    suspend fun loadUrl(): Result<VideoToPlay> = load(forceFresh = true)

    private suspend fun load(forceFresh: Boolean): Result<VideoToPlay> {
        val live = when (val result = liveVideoPlayerUseCase.getLiveVideo(forceFresh)) {
            is Result.Failure -> return result
            is Result.Success -> result.data
        }
        val user = userUseCase.getUser()
        if (live.details.requiresSubscription && !user.hasVideoPass()) return Result.Success(VideoToPlay.Denied(VideoPassRequired))
        if (live.details.requiresRegistration && !user.isLogged()) return Result.Success(VideoToPlay.Denied(RegisterRequired))
        val source = live.sourceUrl ?: return Result.Failure(ErrorType.Unknown)
        return try {
            val manifestUrl = remoteService.getLiveVideoUrl(source, user).data?.manifestUrl
                ?: return Result.Failure(ErrorType.Unknown)
            Result.Success(VideoToPlay.Playable(PlayerVideo(live.id, live.title.orEmpty(), manifestUrl, live.imageUrl, isLive = true)))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(ErrorType.Network)
        }
    }
}
