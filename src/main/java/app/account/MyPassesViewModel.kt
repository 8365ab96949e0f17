/*
 * Handles each intent by sending an action, updating the state, or starting a one-shot background
 * flow, and it also feeds the current user into the state from the moment it is built. Each flow
 * pairs a PassesFlowCollector body, chosen by id, with a PassesFlowCallback catch stage. The
 * upstream work runs on Dispatchers.IO and the flow is launched in viewModelScope, so it ends with
 * the view model. Passes results go through ResultEffectHandler, which turns them into state
 * updates and actions.
 */
package app.account

import account.MyPassesUseCase
import account.TokenSessionManager
import androidx.lifecycle.viewModelScope
import app.consent2.EmojiMetadataRepo
import experiments.cache.ComposeMapper
import app.holder.ResourceHolder
import app.model.DefaultProvider
import app.mvi.ScreenState
import app.mvi.StateViewModel
import app.mvi.UiIntent
import app.network2.DispatcherProvider
import app.network2.LokaliseResourcesHolder
import app.sorting.UnexpectedResultException
import auth.UserSource
import com.lansano.otpublishers.headless.UI.TVUI.datautils.d_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * ViewModel using MVI intents for state changes.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class MyPassesViewModel(
    holder: ResourceHolder,
    internal val loginRepository: EmojiMetadataRepo,
    internal val sessionStore: d_2,
    private val checkMyPassesUseCase: MyPassesUseCase,
    internal val passesRepository: TokenSessionManager,
    private val resourceProvider: LokaliseResourcesHolder,
    private val dispatcherProvider: DispatcherProvider
) : StateViewModel() {
    /**
     * Only the DefaultAction branch writes this job, and it cancels the old job before
     * relaunching, so at most one such run is active; the other flows are not tracked here.
     */
    private var loadJob: Job? = null

    /**
     * flowOn moves the user observation to IO, while the handler runs in viewModelScope's context,
     * so user changes reach the state for as long as the view model lives.
     */
    init {
        // The user variant of the handler always returns Unit.
        (holder.userSource as UserSource).observeUser()
            .flowOn(Dispatchers.IO)
            .onEach(ResultEffectHandler(1, this) as suspend (Any?) -> Unit)
            .launchIn(viewModelScope)
    }

    override fun createInitialState(): ScreenState {
        return ProfileScreenState(false, null, null, null, false, false, false, false, null)
    }

    /**
     * Intents are compared by equality in the order below; an intent that is not an IntentAction
     * fails the cast, and one that matches no variant must be a DefaultAction or
     * UnexpectedResultException is thrown.
     */
    override suspend fun handleAction(action: UiIntent) {
        val intent = action as IntentAction
        if (intent == ActionVariants.First) {
            sendAction(DefaultProvider(11))
        } else if (intent == ActionVariants.Second) {
            sendAction(ProfileAccountFunction(this, 1))
        } else if (intent == ActionVariants.Fourth) {
            sendAction(DefaultProvider(12))
        } else if (intent == ActionVariants.Fifth) {
            sendAction(DefaultProvider(13))
        } else if (intent == ActionVariants.Sixth) {
            sendAction(DefaultProvider(14))
        } else if (intent == ActionVariants.Seventh) {
            loadPasses()
        } else if (intent == ActionVariants.Tenth) {
            updateState(ComposeMapper(14))
        } else if (intent == ActionVariants.Third) {
            flow(PassesFlowCollector(1, this))
                .catch(PassesFlowCallback(this, null, 1))
                .mapLatest(androidx.room.e_2(this, null, 1))
                .flowOn(Dispatchers.IO)
                .launchIn(viewModelScope)
        } else if (intent == ActionVariants.Eleventh) {
            updateState(ComposeMapper(15))
        } else if (intent == ActionVariants.Twelfth) {
            sendAction(DefaultProvider(15))
        } else if (intent == ActionVariants.Eighth) {
            // The catch stage only sees failures of the request body; an exception thrown while
            // ResultEffectHandler handles the result is downstream of it and is not caught there.
            flow(PassesFlowCollector(0, this))
                .catch(PassesFlowCallback(this, null, 0))
                .mapLatest(ResultEffectHandler(0, this))
                .flowOn(Dispatchers.IO)
                .launchIn(viewModelScope)
        } else if (intent == ActionVariants.Ninth) {
            updateState(ComposeMapper(16))
        } else {
            if (intent !is DefaultAction) {
                throw UnexpectedResultException(11)
            }
            loadJob?.cancel()
            loadJob = viewModelScope.launch(Dispatchers.IO, block = SuspendBlock(this, null, 2))
        }
    }

    /**
     * Collector id 2 emits Unit once the login refresh returns, so the onEach callback runs only
     * after the refresh; the returned Job lets a caller cancel it, though handleAction ignores it.
     */
    fun loadPasses(): Job {
        return flow(PassesFlowCollector(2, this))
            .catch(PassesFlowCallback(this, null, 2))
            .flowOn(Dispatchers.IO)
            .onEach(PassesFlowCallback(this, null, 3))
            .launchIn(viewModelScope)
    }
}
