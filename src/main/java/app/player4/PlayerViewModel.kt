/*
 * Drives the live video player screen by holding LiveVideoPlayerScreenState and turning each
 * LiveVideoPlayerAction into a LiveVideoPlayerEffect. Two flows started in init keep the state's
 * user current: one syncs cookieStorage on every state emission and pairs it with a one-time
 * getUser read, and the other follows observeUser. Retry goes through netWorkClass, which either
 * reloads the repository and marks the user anonymous or reads the user and emits PlayVideo.
 * Upstream work runs on the io dispatcher, and collection runs in viewModelScope.
 */
package app.player4

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import account.TokenSessionManager
import app.network2.DispatcherProvider
import app.consent2.EmojiMetadataRepo
import app.holder.ResourceHolder
import app.mvi.StateViewModel
import app.sso.SsoType
import app.video.player.LoginRequiredError
import app.video.player.SubscriptionRequiredError
import app.wrapper.Delegate
import com.fennovex.officialmotogp.sso_domain.entity.AnonymousUser
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PlayerViewModel(
    private val cookieStorage: Delegate,
    private val warningDialogHolder: ResourceHolder,
    savedStateHandle: SavedStateHandle,
    private val videoRepository: EmojiMetadataRepo,
    private val accessChecker: TokenSessionManager,
    private val dispatcherProvider: DispatcherProvider,
) : StateViewModel<LiveVideoPlayerScreenState, LiveVideoPlayerAction, LiveVideoPlayerEffect>() {

    private val savedState: SavedStateHandle = savedStateHandle

    private val args by lazy { LiveVideoPlayerArgs(savedState) }

    init {
        // combine emits only after both sources have emitted, then re-emits the same fetched user
        // on every later state change. distinctUntilChanged keeps that user from being written
        // again on each emission, including emissions caused by this setState.
        combine(
            state.onEach { cookieStorage.sync() },
            flow { emit(warningDialogHolder.repository.getUser()) },
        ) { _, user -> user }
            .distinctUntilChanged()
            .flowOn(dispatcherProvider.io)
            .onEach { user -> setState { copy(user = user) } }
            .launchIn(viewModelScope)

        // Writes the same user field as the flow above, so whichever emits last wins.
        warningDialogHolder.repository.observeUser()
            .flowOn(dispatcherProvider.io)
            .onEach { user -> setState { copy(user = user) } }
            .launchIn(viewModelScope)
    }

    override fun createInitialState(): LiveVideoPlayerScreenState {
        return LiveVideoPlayerScreenState()
    }

    override suspend fun handleAction(action: LiveVideoPlayerAction) {
        when (action) {
            LiveVideoPlayerAction.BackClicked -> setEffect { LiveVideoPlayerEffect.NavigateBack }
            is LiveVideoPlayerAction.ErrorReceived -> {
                // Any error other than SubscriptionRequiredError, not only LoginRequiredError,
                // leads to the login SSO effect.
                val effect = when (action.error) {
                    LoginRequiredError -> LiveVideoPlayerEffect.OpenSso(SsoType.LOGIN)
                    SubscriptionRequiredError -> LiveVideoPlayerEffect.OpenSubscription
                    else -> LiveVideoPlayerEffect.OpenSso(SsoType.LOGIN)
                }
                setEffect { effect }
            }
            is LiveVideoPlayerAction.OptionSelected -> setEffect { LiveVideoPlayerEffect.OptionSelected(action) }
            LiveVideoPlayerAction.HomeClicked -> setEffect { LiveVideoPlayerEffect.NavigateHome }
            LiveVideoPlayerAction.Retry -> netWorkClass()
            LiveVideoPlayerAction.Refresh -> refresh()
            LiveVideoPlayerAction.ShareClicked -> {
                // Share is emitted only when both title and share URL are present; otherwise the
                // click produces no effect.
                val videoTitle = currentState.liveVideoInfo?.title
                val videoShareUrl = currentState.liveVideoInfo?.shareUrl
                if (videoTitle != null && videoShareUrl != null) {
                    setEffect { LiveVideoPlayerEffect.Share(videoTitle, videoShareUrl) }
                }
            }
        }
    }

    /**
     * 流程:
     * 1. 判断session是否无效
     * 1.1 无效：显示未登录界面
     * 1.2 有效：loadVideo
     */
    suspend fun netWorkClass() {
        // Without liveVideoInfo the call returns before touching isInitialLoading.
        val liveVideoInfo = currentState.liveVideoInfo ?: return

        setState { copy(isInitialLoading = true) }

        if (accessChecker.isSessionInvalid()) {
            // The anonymous user is applied to the current state once reload finishes.
            // isInitialLoading stays true until then, because the reload runs in
            // viewModelScope after this returns.
            flow {
                videoRepository.reload(false)
                emit(Unit)
            }
                .flowOn(dispatcherProvider.io)
                .onEach { setState { copy(user = AnonymousUser, isInitialLoading = false) } }
                .launchIn(viewModelScope)
            return
        }

        // In the valid-session path, the user is read after the session check, and
        // isInitialLoading is cleared before PlayVideo is emitted with that user.
        val user = warningDialogHolder.repository.getUser()
        setState { copy(isInitialLoading = false) }
        setEffect { LiveVideoPlayerEffect.PlayVideo(user, liveVideoInfo) }
    }
}
