/*
 * Runs the web-view detail screen. It reads title, url and baseUrl from saved state and keeps
 * WebViewDetailScreenState. Each screen action becomes a state copy, a lazy OnShare or OnBack
 * effect, or an OpenSettingsEvent sent through a channel.
 */
package app.webview3

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import app.mvi.StateViewModel
import app.mvi.UiIntent
import app.news.PathResolver

internal class WebViewDetailViewModel(
    val urlProvider: PathResolver,
    savedStateHandle: SavedStateHandle,
) : StateViewModel() {

    /**
     * Each value is read once, on first access, and falls back to an empty string when its key is
     * missing.
     */
    val title: String by lazy { savedStateHandle["title"] ?: "" }
    val url: String by lazy { savedStateHandle["url"] ?: "" }
    val baseUrl: String by lazy { savedStateHandle["baseUrl"] ?: "" }

    val initialLoading = MutableStateFlow(false)

    /**
     * Through receiveAsFlow, each sent event goes to only one collector.
     */
    private val events = Channel<OpenSettingsEvent>()
    val eventFlow2 = events.receiveAsFlow()

    override fun createInitialState() = WebViewDetailScreenState(
        webViewTitle = "",
        webViewUrl = "",
        baseUrl = "",
        isInitialLoading = true,
        enableShareUrl = false,
        canGoBack = false,
    )

    override suspend fun handleAction(action: UiIntent) {
        when (val screenAction = action as ScreenAction) {
            PageAction.secondary -> sendLazyAction { OnShare(title, url) }
            is OnNavigation -> updateState { copy(canGoBack = screenAction.canGoBack) }
            PageAction.primary -> with(getState<WebViewDetailScreenState>()) {
                if (!canGoBack) sendLazyAction { OnBack }
                else events.send(OpenSettingsEvent)
            }
            is BackAction -> if (!initialLoading.value) {
                initialLoading.value = true
                updateState { copy(webViewUrl = url, baseUrl = urlProvider.baseUrl) }
            }
        }
    }
}
