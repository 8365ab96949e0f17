/*
 * Hosts an Android WebView inside Compose and keeps it in step with view-model state.
 * WebViewScreen collects the view model's UI state, asks it to create a web view for the current
 * context and to load the given URL, and forwards effects, title and loading state to webViewInfo.
 * WebViewSection composes the pane only once its parts exist, and stacks an error view and a
 * fading loading overlay above it. WebViewPane points the view's clients at the current state and
 * callbacks on every recomposition, and ties reloads and lifecycle pause/resume to the view.
 */
package app.webview

import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.fennovex.officialmotogp.common.base.viewmodel.Action
import errorview.ErrorView
import errorview.ErrorViewColors
import errorview.errorViewColors
import events.CollectEvents
import app.ui.lifecycle.LifecycleEffect
import com.fennovex.officialmotogp.webview.components.WebViewControllerAction
import com.fennovex.officialmotogp.webview.components.WebViewControllerState
import com.fennovex.officialmotogp.webview.components.WebViewControllerViewModel
import modifiers.conditional
import webview3.AuthCredentials
import webview3.CustomWebViewExtras
import webconfig.WebViewInfo
import webextras.rememberCustomWebViewExtras

const val DefaultFlagsA = 0

const val DefaultFlagsB = 0

@Composable
fun WebViewPane(
    state: WebViewViewModel,
    webView: WebView,
    modifier: Modifier = Modifier,
    extras: CustomWebViewExtras = rememberCustomWebViewExtras(),
    controller: WebViewController = rememberCoroutineScope().let { coroutineScope ->
        remember(coroutineScope) { WebViewController(coroutineScope) }
    },
    onEvent: (WebView) -> Unit = {},
    onNavigate: (HtmlData) -> Unit = {},
    onRedirection: (String, String) -> Unit,
    onLinkIntercepted: (String) -> Unit = {},
    onLoad: (WebViewEvent?) -> Unit = {},
    client: NavigationWebViewClient,
    chromeClient: WebViewChromeClient,
    redirects: List<String> = emptyList()
) {
    // Back presses are taken only while redirection is external and the page has one before it to
    // go back to. Otherwise they pass to the enclosing handler.
    val backEnabled = extras.useExternalRedirection && controller.canGoBack.value
    BackHandler(backEnabled) { webView.goBack() }

    // The effect is cancelled and restarted whenever a different web view or controller is passed,
    // so navigation events are always handled against the pair currently shown.
    LaunchedEffect(webView, controller) {
        controller.handleNavigationEvents(webView)
    }

    // The effect runs on each change of the flag, but reloads only when it is true. A switch back
    // to false does nothing, and a second reload needs the flag to go false and then true again.
    LaunchedEffect(state.refreshRequested) {
        if (state.refreshRequested) webView.reload()
    }

    // On pause, loading is stopped through the controller before the web view itself is paused.
    LifecycleEffect(
        onResume = { webView.onResume() },
        onPause = {
            controller.stopLoading()
            webView.onPause()
        }
    )

    // These assignments run on every recomposition and come before AndroidView, so the clients are
    // configured before the factory installs them and always hold the latest state and callbacks.
    // A redirect from page X to Y reaches onRedirection as (X, Y), with an empty string when the
    // view has no URL.
    client.state = state
    client.navigator = controller
    client.onRedirection = { onRedirection(webView.url.orEmpty(), it) }
    client.onLinkIntercepted = onLinkIntercepted
    client.clientExtras = extras
    client.interceptLinks = redirects
    chromeClient.state = state
    chromeClient.webview = webView

    // The factory creates no view; it calls onEvent, installs both clients and returns the given
    // instance. Update reports state.content to onLoad each time it runs.
    AndroidView(
        factory = {
            onEvent(webView)
            webView.webChromeClient = chromeClient
            webView.webViewClient = client
            webView
        },
        modifier = modifier,
        update = { onLoad(state.content) }
    )
}

@Composable
fun WebViewSection(
    modifier: Modifier,
    stateHolder: WebViewControllerState,
    extras: CustomWebViewExtras,
    onAction: (Action) -> Unit,
    loadingContent: @Composable () -> Unit,
    fullScreen: Boolean,
    errorColors: ErrorViewColors,
    redirects: List<String>
) {
    val state = stateHolder.stateHolder
    val isInitialLoading = stateHolder.isInitialLoading
    // The derived state is rebuilt whenever state.errors or state.error changes, and it reads the
    // error through the holder each time.
    val errorState = remember(state.errors, state.error) {
        derivedStateOf { stateHolder.stateHolder.error }
    }
    val webView = stateHolder.webView
    val controller = stateHolder.controller

    Box(modifier = modifier.conditional(fullScreen) { fillMaxSize() }) {
        // All three conditions must hold for the pane to be composed. Until then only the error
        // and loading layers below can appear.
        if (!isInitialLoading && webView != null && controller != null) {
            WebViewPane(
                state = state,
                webView = webView,
                extras = extras,
                controller = controller,
                onNavigate = { onAction(WebViewAction.Navigate(it)) },
                onRedirection = { from, to -> onAction(WebViewAction.Redirection(from, to)) },
                onLinkIntercepted = { onAction(WebViewAction.LinkIntercepted(it)) },
                onLoad = { onAction(WebViewAction.Load(it)) },
                client = stateHolder.client,
                chromeClient = stateHolder.chromeClient,
                redirects = redirects
            )
        }

        // The error view is drawn after the pane in the same Box, so it fills the box on top of
        // the page. Dismissing it sends DismissError.
        val error = errorState.value
        if (error != null) {
            ErrorView(
                error,
                Modifier.fillMaxSize(),
                errorColors,
                onDismiss = { onAction(WebViewAction.DismissError) }
            )
        }

        // Since && binds tighter than ||, the overlay shows for the whole initial load whatever
        // the extras say. After that it shows only when internal loading is on and the loading
        // value is not a LoadingState. It appears at once and fades out.
        AnimatedVisibility(
            visible = isInitialLoading || extras.useInternalLoading && state.loadingState.value !is LoadingState,
            enter = EnterTransition.None,
            exit = fadeOut()
        ) {
            loadingContent()
        }
    }
}

@Composable
fun WebViewScreen(
    modifier: Modifier,
    showProgress: Boolean = false,
    enableOfflineFallback: Boolean = true,
    useExternalRedirection: Boolean = true,
    credentials: AuthCredentials? = null,
    urlState: MutableState<String?> = mutableStateOf(null),
    url: String,
    webViewInfo: WebViewInfo,
    errorColors: ErrorViewColors = errorViewColors(),
    fullScreen: Boolean = true,
    loadingContent: @Composable () -> Unit = {},
    viewModel: WebViewControllerViewModel,
    redirects: List<String> = emptyList()
) {
    val uiState = viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val extras = rememberCustomWebViewExtras(showProgress, useExternalRedirection, enableOfflineFallback, credentials)

    // Keyed on the context, so a new context sends another create request.
    LaunchedEffect(context) {
        viewModel.sendAction(WebViewControllerAction.CreateWebView(context))
    }

    // Remembered against url, so a new url parameter resets the value and the effect below sends
    // LoadUrl. Passing "a" and then "b" sends two loads, while recomposing with "a" again sends
    // none.
    val currentUrl = remember(url) { mutableStateOf(url) }

    // Reports the URL currently shown back to the caller's state.
    LaunchedEffect(uiState.value.stateHolder.content.url) {
        urlState.value = uiState.value.stateHolder.content.url
    }

    LaunchedEffect(currentUrl.value) {
        viewModel.sendAction(WebViewControllerAction.LoadUrl(currentUrl.value))
    }

    // Each effect emitted by the view model is handed to webViewInfo.
    CollectEvents(viewModel.effect, null) { event -> webViewInfo.onEvent(event) }

    // Runs only when the title changes, so webViewInfo sees each new title once.
    LaunchedEffect(uiState.value.stateHolder.pageTitle) {
        webViewInfo.updateTitle(uiState.value.stateHolder.pageTitle)
    }

    // Keyed on the loading value itself, so each change is reported to webViewInfo.
    LaunchedEffect(uiState.value.stateHolder.loadingState.value) {
        webViewInfo.updateLoadingState(uiState.value.stateHolder.loadingState.value as WebViewState)
    }

    // Actions raised inside the section go to setAction, while creation and URL loads above go
    // through sendAction.
    WebViewSection(
        modifier,
        uiState.value,
        extras,
        viewModel::setAction,
        loadingContent,
        fullScreen,
        errorColors,
        redirects
    )
}

// Adds "https://www." when the base host carries the "www." prefix but the URL itself does not.
private inline val WebViewEvent.resolvedUrl: String
    get() = when (this) {
        is HtmlData -> {
            val host = baseUrl?.removePrefix("https://")
            if (host != baseUrl && host != null && !host.isBlank() && !host.startsWith("www.")) {
                "https://www.$host"
            } else {
                baseUrl ?: ""
            }
        }
        is Url -> {
            val path = url.removePrefix("https://")
            val base = baseUrl?.removePrefix("https://")
            val host = base?.removePrefix("www.")
            val sameHost = base == host
            if (path.length > 0 && host != null && !sameHost && path.contains(host) && !path.startsWith("www.")) {
                "https://www.$path"
            } else {
                url
            }
        }
        else -> getUrl()
    }

/**
 * HTML content (or any other) has no URL to replace and is returned unchanged.
 */
fun WebViewEvent.withUrl(url: String): WebViewEvent =
    when (this) {
        is Url -> copy(url = url)
        else -> this
    }
