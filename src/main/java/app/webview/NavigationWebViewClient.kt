/*
 * Routes a WebView's navigation and page lifecycle into the shared WebViewViewModel. Each URL load
 * request is handled here: it is sent to a handler or a callback, or it is published to
 * state.stateHolder as an event built by state.events.withUrl. Page start, commit, finish and
 * error callbacks then update the loading state, the error list and flag, and the back/forward
 * values. onPageStarted resets loading to zero and clears bridgeHolder, onReceivedError fills it
 * again, and onPageCommitVisible reads it. Every lateinit field must be set before the WebView
 * issues its first callback.
 */
package app.webview

import android.graphics.Bitmap
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.orientation.mode.ModeHolder
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import util.containsAnyIgnoreCase
import webview3.CustomWebViewExtras
import webview3.ExtraHandler

public open class NavigationWebViewClient : WebViewClient() {
    /**
     * All six properties are read inside WebView callbacks, and reading one before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var clientExtras: CustomWebViewExtras
    lateinit var navigator: WebViewController
    lateinit var state: WebViewViewModel
    /**
     * These substrings are matched against the request URL without regard to case. A match sends
     * the URL to onLinkIntercepted instead of letting the WebView load it.
     */
    lateinit var interceptLinks: List<String>
    lateinit var onRedirection: (String) -> Unit
    lateinit var onLinkIntercepted: (String) -> Unit
    /**
     * Every path returns true, so the WebView never loads a URL by itself. The branches are tried
     * in this order: supported extra handlers, intercepted links, the SSO path prefix, external
     * redirection, and finally the default, which publishes the URL as a new event.
     */
    override fun shouldOverrideUrlLoading(
        webView: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        webView?.let {
            injectConsentScript(it)
        }
        // Each new navigation clears the session value that onReceivedHttpError sets when a
        // main-frame response fails.
        state.sessionState.value = null

        if (request?.url != null && ExtraHandler.isSupported(request.url)) {
            val uri = request.url
            val callback: (String) -> Unit = { redirectUrl -> onRedirection(redirectUrl) }

            // Only the first handler whose canHandle accepts the URI receives it, and any redirect
            // URL it reports is passed to onRedirection.
            ExtraHandler.handlers.forEach { nonnullHandler ->
                if (nonnullHandler.canHandle(uri)) {
                    nonnullHandler.handle(uri, callback)
                    return true
                }
            }
            // A supported URL is consumed even when no handler claims it.
            return true
        } else if (request?.url?.toString().containsAnyIgnoreCase(interceptLinks)) {
            onLinkIntercepted(request?.url?.toString() ?: "")
            return true
        } else if (request != null && clientExtras.ssoWebPath?.let { request.url?.toString()?.startsWith(it) } == true) {
            request.url?.let {
                state.stateHolder.value = state.events.withUrl(it.toString())
            }
            return true
        } else if (clientExtras.useExternalRedirection && request != null) {
            // A URL leaves the WebView only if it is a main-frame navigation, is not a redirect,
            // and does not start with baseUrl. A redirect to such a URL, or a URL that starts with
            // baseUrl, falls through to the default branch.
            if (request.url?.toString()?.startsWith(clientExtras.baseUrl) == false) {
                if (request.isForMainFrame && !request.isRedirect) {
                    onRedirection(request.url?.toString() ?: "")
                    return true
                }
            }
        }

        request?.url?.let {
            state.stateHolder.value = state.events.withUrl(it.toString())
        }
        return true
    }

    /**
     * This String overload skips the handler and interception checks and always publishes the URL
     * as an event.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        url: String?,
    ): Boolean {
        view?.let { nonNullView ->
            injectConsentScript(nonNullView)
        }
        url?.let {
            state.stateHolder.value = state.events.withUrl(it)
        }
        return true
    }

    override fun doUpdateVisitedHistory(
        view: WebView?,
        url: String?,
        isReload: Boolean,
    ) {
        super.doUpdateVisitedHistory(view, url, isReload)

        // Skip inline HTML data URLs and URLs that are already current
        if (url != null && !url.startsWith("data:text/html")) {
            // Comparing with the current event URL stops repeated history updates for the same
            // page from emitting a duplicate event.
            if (state.events.getUrl() != url) {
                state.stateHolder.value = state.events.withUrl(url)
            }
        }
    }

    override fun onPageCommitVisible(
        view: WebView?,
        url: String?,
    ) {
        super.onPageCommitVisible(view, url)
        // The flag is cleared on commit only if no error has been recorded since the last
        // onPageStarted.
        if (state.bridgeHolder.isEmpty() && state.progressState.value == true) {
            state.progressState.value = false
        }
    }

    override fun onPageFinished(
        view: WebView?,
        url: String?,
    ) {
        view?.let { nonNullView ->
            injectConsentScript(nonNullView)
        }
        super.onPageFinished(view, url)
        // LoadingState.instance marks loading as finished, and WebViewChromeClient ignores
        // progress updates while this value is set.
        state.loadingState.value = LoadingState.instance

        // Back and forward availability is read after each finished page. When there is no view,
        // both become false.
        navigator.canGoBack.value = view?.canGoBack() ?: false
        navigator.canGoForward.value = view?.canGoForward() ?: false
    }

    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?,
    ) {
        view?.let { nonNullView ->
            injectConsentScript(nonNullView)
        }
        super.onPageStarted(view, url, favicon)
        // Restarting at 0 progress lets onProgressChanged report again, and clearing bridgeHolder
        // drops the errors of the previous page.
        state.loadingState.value = LoadingProgressState(0.0f)
        state.bridgeHolder.clear()
        state.urlState.value = null
        state.titleState.value = null
        state.errorState.value = url
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        super.onReceivedError(view, request, error)
        if (error != null) {
            // Every error is recorded, including errors for subresources, but only a main-frame
            // error raises progressState.
            state.bridgeHolder.add(WebViewError(request, error))

            error.let { webResourceError ->
                if (request?.isForMainFrame == true) {
                    state.progressState.value = true
                }
            }
        }
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?,
    ) {
        val basicAuth = clientExtras.basicAuth

        // Credentials are supplied only when basicAuth is set and the requesting host equals its
        // username field. In every other case the default handling applies.
        if (basicAuth != null && handler != null && host != null && host == basicAuth.username) {
            handler.proceed("USERNAME_PLACEHOLDER", "PASSWORD_PLACEHOLDER")
            return
        }

        super.onReceivedHttpAuthRequest(view, handler, host, realm)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?,
    ) {
        // HTTP errors on subresources leave sessionState unchanged.
        if (request?.isForMainFrame == true) {
            state.sessionState.value = ModeHolder.fifthMode
        }

        super.onReceivedHttpError(view, request, errorResponse)
    }

    private companion object {
        /**
         * Creates a new headless SDK instance on each call and evaluates its consent script in the
         * page, falling back to an empty script when none is returned. It runs on page start, on
         * page finish and on each URL override.
         */
        fun injectConsentScript(view: WebView) {
            val script = OTPublishersHeadlessSDK(view.context).getOTConsentJSForWebView() ?: ""
            view.evaluateJavascript("javascript:$script", null)
        }
    }
}
