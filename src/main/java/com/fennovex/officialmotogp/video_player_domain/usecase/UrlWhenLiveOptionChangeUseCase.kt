package com.fennovex.officialmotogp.video_player_domain.usecase

import app.storage2.MotoGpRemoteService
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.Result
import com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase
import com.fennovex.officialmotogp.video_player_domain.entity.PlayerVideo
import com.fennovex.officialmotogp.video_player_domain.entity.VideoToPlay
import kotlinx.coroutines.CancellationException

/**
 * The stream of another live option (another camera or feed) that the player switches to: the
 * option's [requestUrl] answers with the manifest to play.
 */
class UrlWhenLiveOptionChangeUseCase(
    private val remoteService: MotoGpRemoteService,
    private val userUseCase: UserUseCase,
) {
    suspend operator fun invoke(requestUrl: String): Result<VideoToPlay> = try {
        val manifestUrl = remoteService.getLiveVideoUrl(requestUrl, userUseCase.getUser()).data?.manifestUrl
        if (manifestUrl == null) {
            Result.Failure(ErrorType.Unknown)
        } else {
            Result.Success(VideoToPlay.Playable(PlayerVideo(null, "", manifestUrl, null, isLive = true)))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Failure(ErrorType.Network)
    }
}
