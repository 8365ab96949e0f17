/*
 * Hooks a WebView's navigation for embedded content. Resource requests that look like tag or
 * Instagram embed links trigger the embed click handler. Each navigation first gets a consent
 * script and a cleared session state, then goes to the first matching handler: extra-handler URLs,
 * intercept links, the primary domain, and finally redirect interception.
 */
package app.compose

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import webview3.ExtraHandler
import app.dispatch3.TaskDispatcher
import utils.AppUtils
import app.webview.HtmlData
import app.webview.NavigationWebViewClient
import app.webview.Url2
import app.webview.WebViewViewModel

class EmbedWebViewClient(
    val state3: WebViewViewModel,
    val context: Context,
    val webView: WebView,
) : NavigationWebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Runs the view model's pending job after every finished page; a null job is skipped.
        state3.job?.invoke()
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest,
    ): WebResourceResponse? {
        // Any URL containing "tags" fires the embed click, as does an Instagram profile root URL
        // ending exactly in ?utm_source=ig_embed; a deeper path or an extra query fails the
        // anchored pattern.
        if (request.url.toString()
                .contains("tags") || "^https://www.instagram.com/([a-zA-Z0-9._]+)/\\?utm_source=ig_embed$".toRegex()
                .containsMatchIn(request.url.toString())
        ) {
            onCustomEmbedClick(request.url.toString(), null)
            // This callback runs off the UI thread, so the dispatcher is posted to the WebView;
            // the request itself is not blocked and loads through the normal path.
            webView.post(TaskDispatcher(webView, 5))
            return super.shouldInterceptRequest(view, request)
        }
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        view?.evaluateJavascript(
            "javascript:" + OTPublishersHeadlessSDK(context).getOTConsentJSForWebView().orEmpty(),
            null
        )
        state.sessionState.value = null
        val requestUri = request?.url
        if (requestUri != null) {
            if (ExtraHandler.isExtraHandlerUrl(requestUri)) {
                onCustomEmbedClick(requestUri.toString(), null)
                return true
            }
        }
        if (AppUtils.containsAnyIgnoreCase(request?.url?.toString(), interceptLinks)) {
            onLinkIntercepted(request?.url?.toString().orEmpty())
            return true
        } else if (request != null && request.url?.host?.let {
                it.equals(clientExtras.primaryDomain, true) || it.endsWith("." + clientExtras.primaryDomain, true)
            } == true) {
            val touchedUri = request.url
            if (touchedUri != null) {
                val holder = state
                val eventState = state.events
                val touched = touchedUri.toString()
                val updated = when (eventState) {
                    is Url2 -> eventState.copy(url = touched)
                    is HtmlData -> eventState
                }
                holder.stateHolder.value = updated
            }
            // The tap is consumed even when no URL is present, so the WebView never loads
            // primary-domain pages itself.
            return true
        } else {
            if (clientExtras.redirectInterceptEnabled && request != null) {
                // A null URL gives null here rather than false, so it skips redirect handling;
                // only main-frame loads that are not redirects are passed on, and the rest fall
                // through to false.
                if (request.url?.toString()?.contains(clientExtras.excludedDomain) == false) {
                    if (request.isForMainFrame && !request.isRedirect) {
                        onRedirection(request.url?.toString().orEmpty())
                        return true
                    }
                }
            }

            return false
        }
    }
}
