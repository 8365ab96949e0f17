/*
 * Holds the tab state for a video hub host screen. It opens on tab 0 when the saved "tab" argument
 * maps to the video pass tab, and on tab 1 otherwise. It also records whether a video pass is
 * selected. Once that first state is set, it subscribes to the user flow and rebuilds the header
 * from the login status on each emission. UI events switch tabs or set the at-circuit mode. The
 * one user subscription lives in collectionJob, so it can be replaced or cancelled.
 */
package com.fennovex.officialmotogp.video_hub.screens

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.common.base.tabbar.TabBarHost
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import com.fennovex.officialmotogp.common.extension.savedStateValue
import app.network2.DispatcherProvider
import com.fennovex.officialmotogp.common_domain.usecase.AtCircuitModeUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase
import com.fennovex.officialmotogp.video_common_domain.usecase.VideoPassSelectedUseCase
import com.fennovex.officialmotogp.video_hub.navigation.DraneRenTab
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class DraneRenViewModel(
    private val videoPassUseCase: VideoPassSelectedUseCase,
    private val userUseCase: UserUseCase,
    private val atCircuitModeUseCase: AtCircuitModeUseCase,
    private val dispatcherProvider: DispatcherProvider,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel2<DraneRenScreenState, DraneRenEvent, Nothing>(), TabBarHost {

    /**
     * Holds the running user subscription; observeUser replaces it and cancelObservation clears
     * it.
     */
    var collectionJob: Job? = null
    /**
     * Lazy, so the saved "tab" argument is read only when the init coroutine first needs it.
     */
    private val tab = lazy { DraneRenTab.fromValue(savedStateHandle.savedStateValue("tab")) }
    override fun createInitialState(): DraneRenScreenState = DraneRenScreenState()

    companion object {}

    init {
        viewModelScope.launch {
            // Suspends before any state is set, so the screen state keeps its initial values until
            // this returns.
            val isVideoPass = videoPassUseCase.execute()
            // The video pass tab is index 0, every other tab opens on index 1
            when (tab.value) {
                DraneRenTab.VIDEO_PASS -> setScreenState { screenState.copy(isLoading = false, selectedTab = 0, isVideoPass = isVideoPass) }
                else -> setScreenState { screenState.copy(isLoading = false, selectedTab = 1, isVideoPass = isVideoPass) }
            }
            // Called after the first state is set, so header updates start only once the initial
            // tab is applied.
            observeUser()
        }
    }

    override suspend fun handleAction(event: DraneRenEvent) {
        when (event) {
            is DraneRenEvent.ShowMessageEvent -> setScreenState { screenState.copy(selectedTab = event.message) }
            is DraneRenEvent.TabChangeEvent -> {
                // Only the "videos" tab string is handled; any other value leaves the state
                // unchanged.
                if (event.tab == "videos") {
                    setScreenState {
                        // header is copied from itself, so only isLoading and selectedTab actually
                        // change.
                        screenState.copy(isLoading = false, selectedTab = 1, header = screenState.header)
                    }
                }
            }
            is DraneRenEvent.NavigationEvent -> atCircuitModeUseCase.setAtCircuitMode(event.destination)
        }
    }

    fun cancelObservation() {
        collectionJob?.cancel()
        collectionJob = null
    }

    fun observeUser() {
        // Cancelling first keeps at most one user subscription alive when observeUser is called
        // again.
        collectionJob?.cancel()
        collectionJob =
            userUseCase.observeUser()
                .flowOn(dispatcherProvider.io())
                .onEach { user ->
                    setScreenState {
                        screenState.copy(
                            selectedTab = screenState.selectedTab,
                            header = DraneRenHeader.create(user.isLogged()),
                        )
                    }
                }.launchIn(viewModelScope)
    }

    override fun getTabs(): List<DraneRenTab> {
        // Read from the current screen state, so the tab bar gets whatever list that state holds
        // at call time.
        return screenState.tabs
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the user subscription and nulls the job reference after the base clean-up.
        cancelObservation()
    }
}
