package com.fennovex.officialmotogp.video_player_domain.usecase

import app.event.AccessLevel
import app.result.ApiResult
import app.result.ApiSuccess
import app.result.Failure
import app.storage2.MotoGpRemoteService
import app.video.player.RegisterRequired
import app.video.player.VideoPassRequired
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.Result
import com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase
import com.fennovex.officialmotogp.video_player_data.response.VideoPlayerResponse
import com.fennovex.officialmotogp.video_player_domain.entity.PlayerVideo
import com.fennovex.officialmotogp.video_player_domain.entity.VideoToPlay
import kotlinx.coroutines.CancellationException

/**
 * A video of the archive as the video gateway offers it to the signed-in user: registered videos
 * need a signed-in user, premium ones a video pass, unless the gateway grants access.
 */
class OnDemandVideoToPlayUseCase(
    private val remoteService: MotoGpRemoteService,
    private val userUseCase: UserUseCase,
) {
    suspend operator fun invoke(videoId: Long): Result<VideoToPlay> =
        gatewayAnswer({ remoteService.getVideoPlayerData(userUseCase.getUser().accessToken, videoId.toString()) }) { it.toVideoToPlay() }
}

/** The gateway's answer as a [Result] of [map]; an answer that cannot be read, or none, is a network error. */
internal suspend fun <T, R> gatewayAnswer(call: suspend () -> ApiResult<T>, map: (T) -> R): Result<R> = try {
    when (val answer = call()) {
        is ApiSuccess -> Result.Success(map(answer.data))
        is Failure -> Result.Failure(
            if (answer.error.errorType == "invalid_refresh_token") ErrorType.RefreshTokenInvalid else ErrorType.Network,
        )
    }
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    Result.Failure(ErrorType.Network)
}

private fun VideoPlayerResponse.toVideoToPlay(): VideoToPlay {
    val granted = access?.isGranted ?: false
    return when (AccessLevel.findByValue(videoInfoDto?.access ?: access?.accessType)) {
        AccessLevel.REGISTERED -> if (granted) null else VideoToPlay.Denied(RegisterRequired)
        AccessLevel.PREMIUM -> if (granted) null else VideoToPlay.Denied(VideoPassRequired)
        else -> null
    } ?: VideoToPlay.Playable(
        PlayerVideo(
            id = videoInfoDto?.id,
            title = videoInfoDto?.title.orEmpty(),
            url = cdns?.firstOrNull().orEmpty(),
            imageUrl = videoInfoDto?.imageUrl,
            isLive = false,
        ),
    )
}
