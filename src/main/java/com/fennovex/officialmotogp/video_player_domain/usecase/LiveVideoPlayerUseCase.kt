package com.fennovex.officialmotogp.video_player_domain.usecase

import app.storage2.MotoGpRemoteService
import com.fennovex.officialmotogp.common_domain.Result
import com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase
import com.fennovex.officialmotogp.video_player_data.response.VideoPlayerResponse
import com.fennovex.officialmotogp.video_player_domain.entity.LiveVideo
import com.fennovex.officialmotogp.video_player_domain.entity.LiveVideoDetails

/**
 * The live stream of the video gateway, asked for with the signed-in user's token; the last answer
 * is kept and served again unless a fresh one is asked for.
 */
class LiveVideoPlayerUseCase(
    private val remoteService: MotoGpRemoteService,
    private val userUseCase: UserUseCase,
) {
    private var lastLiveVideo: LiveVideo? = null

    suspend fun getLiveVideo(forceFresh: Boolean): Result<LiveVideo> {
        lastLiveVideo?.takeUnless { forceFresh }?.let { return Result.Success(it) }
        return gatewayAnswer({ remoteService.getLiveVideoPlayerData(userUseCase.getUser()) }) { it.toLiveVideo().also { lastLiveVideo = it } }
    }

    /**
     * The live stream for the live player, always asked for afresh. [forceLive] asks for it even when
     * nothing is on air; the on-air check (app.results4.OnAirRepository) is not in the build, so the
     * gateway is asked either way.
     */
    suspend fun execute(forceLive: Boolean): Result<LiveVideo> = getLiveVideo(forceFresh = true)

    private fun VideoPlayerResponse.toLiveVideo(): LiveVideo {
        val accessType = access?.accessType ?: videoInfoDto?.access
        return LiveVideo(
            id = videoInfoDto?.id,
            title = videoInfoDto?.titleLiveVideo ?: videoInfoDto?.title,
            sourceUrl = cdns?.firstOrNull(),
            imageUrl = videoInfoDto?.imageUrl,
            details = LiveVideoDetails(
                requiresSubscription = accessType == "premium",
                requiresRegistration = accessType == "registered",
            ),
        )
    }
}
