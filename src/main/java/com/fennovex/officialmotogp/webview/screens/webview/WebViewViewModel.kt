/*
 * Builds a web view screen's state from saved navigation arguments when the first Load action
 * arrives, adding the base url as home. Back, Share and progress actions then read or update that
 * state. Back leaves through a one-off effect or an event on a channel read via getEvents,
 * depending on isLoaded.
 */
package com.fennovex.officialmotogp.webview.screens.webview

import androidx.lifecycle.SavedStateHandle
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import com.fennovex.officialmotogp.common.extension.savedStateValue
import app.network2.UrlProvider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class WebViewViewModel(
    private val urlProvider: UrlProvider,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel2<WebViewScreenState, WebViewScreenAction, WebViewScreenEffect>() {

    /**
     * Each argument is read once, on first use from loadContent, and falls back to an empty string
     * or false when the lookup gives null.
     */
    private val titleState by lazy { savedStateHandle.savedStateValue<String>("web_view_title") ?: "" }
    private val urlState by lazy { savedStateHandle.savedStateValue<String>("web_view_url") ?: "" }
    private val shareEnabledState by lazy { savedStateHandle.savedStateValue<Boolean>("web_view_show_share") ?: false }

    private val loadingState = MutableStateFlow(false)
    /**
     * A rendezvous channel: send suspends handleAction until a collector of getEvents takes the
     * event.
     */
    private val actionChannel = Channel<WebViewScreenEvent>()

    private val actionFlow = actionChannel.receiveAsFlow()

    override fun createInitialState() = WebViewScreenState()

    // Fills the state from the saved arguments only on the first load.
    private fun loadContent() {
        // Acts as a one-time guard, so later Load actions leave the title, url and share flag as
        // they are.
        if (loadingState.value) return
        loadingState.value = true
        setScreenState {
            screenState.copy(
                title = titleState,
                url = urlState,
                homeUrl = urlProvider.getBaseUrl(),
                showShare = shareEnabledState,
                isLoaded = false,
            )
        }
    }

    fun getEvents(): Flow<WebViewScreenEvent> = actionFlow

    override suspend fun handleAction(action: WebViewScreenAction) {
        when (action) {
            WebViewScreenAction.Back -> {
                // While isLoaded is false, Back becomes a Dismiss effect instead of an Exit event.
                if (screenState.isLoaded) {
                    actionChannel.send(WebViewScreenEvent.Exit)
                } else {
                    sendEffect { WebViewScreenEffect.Dismiss }
                }
            }

            is WebViewScreenAction.Load -> loadContent()
            WebViewScreenAction.Share -> sendEffect {
                WebViewScreenEffect.Share(
                    title = screenState.title,
                    url = screenState.url,
                )
            }

            is WebViewScreenAction.ProgressUpdate -> setScreenState {
                copy(progress = action.value)
            }
        }
    }
}
