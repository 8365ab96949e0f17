/*
 * Pairs a WebView load error with its request, which may be null.
 */
package app.webview

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest

data class WebViewError(
    val request: WebResourceRequest?,
    val error: WebResourceError,
)
