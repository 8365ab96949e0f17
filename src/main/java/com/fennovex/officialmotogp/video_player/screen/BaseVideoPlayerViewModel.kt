package com.fennovex.officialmotogp.video_player.screen

import androidx.lifecycle.viewModelScope
import app.network2.DispatcherProvider
import app.video.player.IPAddressLimitation
import app.video.player.VideoPlayerParcel
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.Result
import com.fennovex.officialmotogp.in_app_review.utils.PlayerLogger
import com.fennovex.officialmotogp.sso_domain.entity.User
import com.fennovex.officialmotogp.sso_domain.usecase.LogoutUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase
import com.fennovex.officialmotogp.video_player.analytics.PlayerTracker
import com.fennovex.officialmotogp.video_player_domain.entity.PlayerVideo
import com.fennovex.officialmotogp.video_player_domain.entity.VideoToPlay
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * What a landscape player shows: the video it plays, or why it cannot ([error], or [ipAddressError]
 * when the stream is refused for the user's address).
 */
data class LandscapeVideoPlayerScreenState(
    val isLoading: Boolean = true,
    val error: ErrorType? = null,
    val ipAddressError: String? = null,
    val user: User? = null,
    val video: PlayerVideo? = null,
)

/** What the user does on a landscape player. */
sealed interface LandscapePlayerAction {
    data object Close : LandscapePlayerAction
    data object Retry : LandscapePlayerAction
    /** The player is full screen and playing: the stream's address is renewed while it stays so. */
    data object Expand : LandscapePlayerAction
    data object Collapse : LandscapePlayerAction
    /** Another live option (camera, feed) was picked: [url] asks for its stream. */
    data class LiveOptionChanged(val url: String) : LandscapePlayerAction
}

/** What a landscape player does once. */
sealed interface LandscapePlayerEffect {
    data object Close : LandscapePlayerEffect
    /** The session ended: the user was signed out and must sign in again. */
    data object SignIn : LandscapePlayerEffect
    /** The video needs a signed-in user (RegisterRequired) or a video pass (VideoPassRequired). */
    data class AccessRequired(val reason: VideoPlayerParcel) : LandscapePlayerEffect
    /** The stream of the picked live option. */
    data class PlayOption(val video: PlayerVideo) : LandscapePlayerEffect
}

/**
 * The landscape players (live and on demand): they load the video to play when the screen opens
 * ([fetchVideoData], called by the subclass once its own fields are set), renew its stream every
 * five minutes while the player is expanded, and switch live options.
 */
abstract class BaseVideoPlayerViewModel(
    private val playerTracker: PlayerTracker,
    private val playerLogger: PlayerLogger,
    private val logoutUseCase: LogoutUseCase,
    private val userUseCase: UserUseCase,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel2<LandscapeVideoPlayerScreenState, LandscapePlayerAction, LandscapePlayerEffect>() {

    private var renewJob: Job? = null

    abstract suspend fun loadVideo(): Result<VideoToPlay>

    abstract suspend fun loadUrlWhenLiveOptionChanges(requestUrl: String): Result<VideoToPlay>

    abstract suspend fun loadVideoUrl(): Result<VideoToPlay>

    protected fun fetchVideoData() {
        viewModelScope.launch {
            setScreenState { copy(isLoading = true, error = null, ipAddressError = null) }
            val user = withContext(dispatcherProvider.io()) { userUseCase.getUser() }
            setScreenState { copy(user = user) }
            val result = withContext(dispatcherProvider.io()) { loadVideo() }
            show(result)
            val video = screenState.video ?: return@launch
            withContext(dispatcherProvider.io()) {
                if (video.isLive) playerLogger.logLiveVideoOpened() else playerLogger.logVodVideoOpened()
            }
        }
    }

    override suspend fun handleAction(action: LandscapePlayerAction) {
        when (action) {
            LandscapePlayerAction.Close -> sendEffect { LandscapePlayerEffect.Close }
            LandscapePlayerAction.Retry -> fetchVideoData()
            LandscapePlayerAction.Expand -> if (screenState.video != null) startRenewing()
            LandscapePlayerAction.Collapse -> stopRenewing()
            is LandscapePlayerAction.LiveOptionChanged -> {
                // Only a stream that can play switches the player; failures keep the current one.
                val result = withContext(dispatcherProvider.io()) { loadUrlWhenLiveOptionChanges(action.url) }
                val option = ((result as? Result.Success)?.data as? VideoToPlay.Playable)?.video ?: return
                sendEffect { LandscapePlayerEffect.PlayOption(option) }
            }
        }
    }

    private suspend fun show(result: Result<VideoToPlay>) {
        when (result) {
            is Result.Failure -> {
                setScreenState { copy(isLoading = false, error = result.error, video = null) }
                if (result.error == ErrorType.RefreshTokenInvalid) {
                    withContext(dispatcherProvider.io()) { logoutUseCase.logout() }
                    sendEffect { LandscapePlayerEffect.SignIn }
                }
            }
            is Result.Success -> when (val answer = result.data) {
                is VideoToPlay.Playable -> setScreenState { copy(isLoading = false, error = null, ipAddressError = null, video = answer.video) }
                is VideoToPlay.Denied -> {
                    val reason = answer.reason
                    if (reason is IPAddressLimitation) {
                        setScreenState { copy(isLoading = false, ipAddressError = reason.ipAddress, video = null) }
                    } else {
                        setScreenState { copy(isLoading = false) }
                        sendEffect { LandscapePlayerEffect.AccessRequired(reason) }
                    }
                }
            }
        }
    }

    /** Renews the stream every five minutes while the screen neither loads nor shows an error. */
    private fun startRenewing() {
        renewJob?.cancel()
        renewJob = viewModelScope.launch {
            while (true) {
                delay(RENEW_MILLIS)
                if (!screenState.isLoading && screenState.error == null) {
                    show(withContext(dispatcherProvider.io()) { loadVideoUrl() })
                }
            }
        }
    }

    private fun stopRenewing() {
        renewJob?.cancel()
        renewJob = null
    }

    override fun onCleared() {
        super.onCleared()
        stopRenewing()
    }

    private companion object {
        const val RENEW_MILLIS = 300_000L
    }
}
