/*
 * Owns the screen's WebView and load state, turning each WebViewSource event into a state update,
 * a direct WebView call or a forwarded action. Init creates the view, LoadUrl swaps the URL while
 * keeping it, and detachWebView drops it and resets the URL. The clients built in
 * createInitialState are carried into every later state.
 */
package app.webview

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.WebView
import app.mvi.StateViewModel
import app.news.PathResolver

@SuppressLint("SetJavaScriptEnabled")
class WebViewModel(
    val urlProvider: PathResolver
) : StateViewModel<WebViewSource, WebViewControllerState>() {

    /**
     * The two clients are created only here; the empty URL means nothing is loaded yet, and isInit
     * is true only in this first state.
     */
    override fun createInitialState(): WebViewControllerState {

        val webViewClient = NavigationWebViewClient()

        val webChromeClient = WebViewChromeClient()

        val currentUrl = Url(
            url = "",
            baseUrl = "",
            additionalHttpHeaders = emptyMap(),
        )

        val initialScreenState = WebViewViewModel(
            currentUrl = currentUrl
        )

        return WebViewControllerState(
            isInit = true,
            webViewContainer = null,
            webView = null,
            webViewClient = webViewClient,
            webChromeClient = webChromeClient,
            initialScreenState = initialScreenState,
        )

    }

    override suspend fun handleAction(intent: WebViewSource) {
        when (intent) {

            is Init -> {

                val activityContext = intent.activityContext

                // The WebView is only created once per screen.
                if (state.webViewContainer == null) {

                    // Checked against the current container, so repeated Init events keep the
                    // first WebView; only after detachWebView clears it does Init build a new one.
                    updateState {

                        val webViewState = this

                        WebViewControllerState(
                            isInit = false,
                            webViewContainer = WebView(activityContext),
                            webView = null,
                            webViewClient = webViewState.webViewClient,
                            webChromeClient = webViewState.webChromeClient,
                            initialScreenState = webViewState.initialScreenState,
                        )

                    }

                }

            }


            is LoadUrl -> updateState {

                val webViewState = this

                // Keeps the WebView and clients and replaces only the screen state: LoadUrl with
                // url u yields a Url of u, an empty baseUrl and no headers.
                WebViewControllerState(
                    isInit = false,
                    webViewContainer = webViewState.webViewContainer,
                    webView = webViewState.webView,
                    webViewClient = webViewState.webViewClient,
                    webChromeClient = webViewState.webChromeClient,
                    initialScreenState = WebViewViewModel(

                        currentUrl = Url(
                            url = intent.url,
                            baseUrl = "",
                            additionalHttpHeaders = emptyMap(),
                        )
                    )
                )


            }

            is Redirect -> sendLazyAction {

                // Redirect, Intercept, WebViewElementClick and CustomEmbedClick are passed on
                // through sendLazyAction as copies carrying the same values.
                intent.copy(url = intent.url.toString())

            }

            is Intercept -> sendLazyAction {

                intent.copy(url = intent.url.toString())

            }

            is WebViewElementClick -> sendLazyAction {

                intent.copy(
                    json = intent.json.toString()
                )

            }

            // Refresh and Back act on the WebView directly and do nothing when no container
            // exists, as before Init or after detachWebView.
            WebViewDefault.Refresh -> state.webViewContainer?.reload()

            WebViewDefault.Back -> state.webViewContainer?.goBack()

            is CustomEmbedClick -> sendLazyAction {
                intent.copy(
                    url = intent.url,
                    fallbackUrl = intent.fallbackUrl,
                )
            }

        }
    }

    override fun detachWebView() {

        // Runs before the update because it reads the container the update clears; a view with no
        // parent, or a non-ViewGroup parent, is left attached.
        state
            .webViewContainer
            ?.parent
            ?.let { it as? ViewGroup }
            ?.removeView(state.webViewContainer)

        updateState {

            val webViewState = this

            // Keeps both clients so the next Init gets a fresh WebView with the same clients.
            WebViewControllerState(
                isInit = false,
                webViewContainer = null,
                webView = null,
                webViewClient = webViewState.webViewClient,
                webChromeClient = webViewState.webChromeClient,
                initialScreenState = WebViewViewModel(

                    currentUrl = Url(

                        url = "",
                        baseUrl = "",
                        additionalHttpHeaders = emptyMap(),
                    )
                )

            )

        }


    }

}
