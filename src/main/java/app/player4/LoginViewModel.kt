/*
 * Turns login-related UI intents into state changes on VideoPlayerScreenState and into one-off
 * actions sent to the screen. Two flows start in init: one toggles isLoading around each
 * sharedState event, and the other sends HideLoading whenever the SSO repository reports a user.
 * handleAction dispatches each RegisterViewAction. restoreSession either marks the user anonymous
 * when the session checker reports an invalid session, or loads the latest user status and
 * forwards it along with the current video.
 */
package app.player4

import android.os.Bundle
import app.util.ParcelUtils
import app.network2.DispatcherProvider
import app.mvi.StateViewModel
import app.mvi.UiIntent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.sso_domain.entity.AnonymousUser
import com.fennovex.officialmotogp.sso_domain.entity.UserStatus
import app.sso.SsoType
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class LoginViewModel(
    private val authRepository: AuthCredentialReader,
    private val ssoClient: SsoClient,
    private val settingsRepository: SettingValueLoader,
    private val sessionChecker: SessionRefreshChecker,
    private val savedStateHandle: SavedStateHandle,
    private val urlProvider: UserProfileUrlProvider,
    private val dispatcherProvider: DispatcherProvider
) : StateViewModel() {

    /**
     * Each of these values is read from saved state on first access and is null when its key is
     * absent.
     */
    private val subtitle by ParcelUtils.createUnsafeLazy { savedStateHandle.get<String>(SUBTITLE) }
    private val subtitleLight by ParcelUtils.createUnsafeLazy { savedStateHandle.get<String>(SUBTITLE_LIGHT) }
    private val title by ParcelUtils.createUnsafeLazy { savedStateHandle.get<String>(TITLE) }
    private val ssoLinks by ParcelUtils.createUnsafeLazy { savedStateHandle.get<Bundle>(SSO_LINKS) }
    private val termsAndConditionStr by ParcelUtils.createUnsafeLazy { savedStateHandle.get<String>(TERMS_AND_CONDITION_STR) }
    private val urlKey by ParcelUtils.createUnsafeLazy { savedStateHandle.get<String>(URL_KEY) }

    init {
        // Each event sets isLoading to true and then passes through combine with a one-shot flow.
        // Since that flow emits Unit at once, every later event is forwarded as well, and
        // isLoading is then set back to false.
        sharedState.onEach {
            updateState { (state as VideoPlayerScreenState).copy(isLoading = true) }
        }.combine(flow {
            emit(Unit)
        }) { event, _ ->
            event
        }.flowOn(dispatcherProvider.getIo()).onEach {
            updateState { (state as VideoPlayerScreenState).copy(isLoading = false) }
        }.launchIn(viewModelScope)

        // Every emission of the observed user sends HideLoading, whatever the user value is.
        ssoClient.ssoRepository.observeUser().flowOn(dispatcherProvider.getIo()).onEach {
            sendAction(Action(RegisterViewFinish.HideLoading))
        }.launchIn(viewModelScope)

    }

    override fun createInitialState() = VideoPlayerScreenState()

    override suspend fun handleAction(action: UiIntent) {
        when (val intent = action as RegisterViewAction) {
            RegisterViewAction.Start -> {
                sendAction(Action(LoadingViewFinish.HideLoading { it }))
            }
            RegisterViewAction.Login -> startCollecting()
            RegisterViewAction.OpenSso -> {
                // Without a current video, OpenSso does nothing.
                val currentVideo = (state as VideoPlayerScreenState).currentVideo
                if (currentVideo != null) {
                    sendAction(Action(RegisterViewFinish.Sso(currentVideo)))
                }
            }
            is RegisterViewAction.InitButton -> {
                // Primary maps to button state 1 and Secondary to 0.
                val buttonState = when (intent.mode) {
                    is ButtonMode.Primary -> LoginButtonState(1)
                    is ButtonMode.Secondary -> LoginButtonState(0)
                }
                sendAction(Action(ComponentFlowResult.InitLoginButtonFinish(buttonState)))
            }
            is RegisterViewAction.VideoChanged -> {
                val currentVideo = (state as VideoPlayerScreenState).currentVideo
                // The state is updated only when no video is set or the id differs, so the same
                // video sent twice causes no state change.
                if (currentVideo == null || currentVideo.id != intent.video.id) {
                    updateState { (state as VideoPlayerScreenState).copy(currentVideo = intent.video) }
                }
            }
            is RegisterViewAction.OpenSsoLink -> sendAction(Action(intent))
            RegisterViewAction.Dismiss -> sendAction(Action(RegisterViewFinish.Dismiss))
            RegisterViewAction.Restore -> restoreSession()
            is RegisterViewAction.InitUrlUser -> {
                // Guest leads to no flow, while Login and every other user type start the LOGIN
                // SSO flow.
                val flowResult = when (intent.userType) {
                    UserType.Login -> LoginViewState.SsoFlowResult(SsoType.LOGIN)
                    UserType.Guest -> LoginViewState.None
                    else -> LoginViewState.SsoFlowResult(SsoType.LOGIN)
                }
                sendAction(Action(flowResult))
            }
        }
    }

    suspend fun restoreSession() {
        // The method returns without touching the loading flag when no video is selected.
        val currentVideo = (state as VideoPlayerScreenState).currentVideo ?: return
        updateState { (state as VideoPlayerScreenState).copy(isLoading = true) }
        // The anonymous state is a snapshot taken at this point, so any state change made before
        // the flow emits is overwritten by it.
        if (sessionChecker.isSessionInvalid()) {
            // The anonymous state is applied once the background flow emits
            val anonymousState = (state as VideoPlayerScreenState).copy(
                user = AnonymousUser,
                isLoading = false
            )
            flow {
                emit(Unit)
            }.flowOn(dispatcherProvider.getIo()).onEach {
                updateState { anonymousState }
            }.launchIn(viewModelScope)
            // An invalid session never reaches loadLatest.
            return
        }
        // This suspends until the repository returns, and the action then carries the video
        // captured at the start of the method.
        val params: UserStatus = ssoClient.ssoRepository.loadLatest()
        updateState { (state as VideoPlayerScreenState).copy(isLoading = false) }
        sendAction(Action(LoginViewAction.RestoreSession(
            params = params,
            currentVideo = currentVideo
        )))
    }
}
