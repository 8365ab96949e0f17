package com.fennovex.officialmotogp.webview.components

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.viewModelScope
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import app.network2.UrlProvider
import app.webview.Url
import app.webview.WebViewAction
import app.webview.WebViewController
import com.fennovex.officialmotogp.common.base.viewmodel.Action

@SuppressLint("SetJavaScriptEnabled")
class WebViewControllerViewModel(
    private val urlProvider: UrlProvider,
) : BaseViewModel2<WebViewControllerState, WebViewControllerAction, WebViewControllerEffect>() {

    override fun createInitialState() = WebViewControllerState()

    override suspend fun handleAction(action: WebViewControllerAction) {
        when (action) {
            is WebViewControllerAction.LoadUrl -> loadUrl(action.url)
            is WebViewControllerAction.CreateWebView -> createWebView(action.context)
            is WebViewControllerAction.NavigateBack -> sendEffect {
                // NavigateBack only forwards its value to the UI as an effect, unlike GoBack
                // below, which acts on the WebView directly.
                WebViewControllerEffect.GoBack(
                    value = action.value,
                )
            }

            is WebViewControllerAction.ShowWebView -> sendEffect {
                WebViewControllerEffect.ShowWebView(
                    show = action.value,
                )
            }

            is WebViewControllerAction.Dialog -> sendEffect {
                WebViewControllerEffect.Dialog(
                    title = action.title,
                    message = action.message,
                )
            }

            // Both do nothing while no WebView has been created.
            WebViewControllerAction.GoBack -> screenState.webView?.goBack()
            WebViewControllerAction.Reload -> screenState.webView?.reload()
            is WebViewControllerAction.Clear -> sendEffect {
                WebViewControllerEffect.Clear(value = action.value)
            }
        }
    }

    // The WebView is created only once and kept in the state.
    private fun createWebView(context: Context) {
        // A second CreateWebView keeps the first WebView and controller, so a view already attached to
        // the screen is never replaced.
        if (screenState.webView != null) {
            return
        }
        setScreenState {
            screenState.copy(
                false,
                webView = WebView(context),
                controller = WebViewController(viewModelScope),
            )
        }
    }

    /**
     * The page screen's actions (app/webview/WebContentKt): a page to show goes into the web view unless
     * it shows it already, dismissing the error clears it; the others are the screen's caller's to take.
     */
    fun setAction(action: Action) {
        when (action) {
            is WebViewAction.Load -> (action.content as? Url)?.let { content ->
                screenState.webView?.takeIf { it.url != content.url }?.loadUrl(content.url, content.additionalHttpHeaders)
            }
            WebViewAction.DismissError -> screenState.stateHolder.sessionState.value = null
            else -> sendEffect { WebViewControllerEffect.Page(action) }
        }
    }

    // Appends the url to the existing history object in place; the page to show is its last address.
    private fun loadUrl(url: String) {
        setScreenState {
            screenState.copy(
                history = history.apply {
                    items = WebViewHistory.append(
                        items,
                        url,
                        urlProvider.baseUrl,
                    )
                },
            )
        }
        screenState.stateHolder.stateHolder.value = Url(screenState.history.items.last(), urlProvider.baseUrl, emptyMap())
    }

    override fun onCleared() {
        (screenState.webView?.parent as? ViewGroup)?.removeView(screenState.webView)
        screenState.webView?.destroy()
        // Clearing the WebView and controller also means a later CreateWebView would pass the guard
        // and build new ones.
        setScreenState {
            screenState.copy(
                webView = null,
                controller = null,
            )
        }
        super.onCleared()
    }
}
