package app.compose

import android.net.Uri
import app.webview2.WebViewLauncher
import urls.UrlBuilder

class UrlClickHandler(
    val handler: WebViewLauncher,
    val mode: Int,
) : ((url: String, originUrl: String?) -> Unit) {

    // Mode 0 opens the url directly; any other mode parses it and falls back
    // to the origin url or the 404 page when that fails.
    override fun invoke(url: String, originUrl: String?) {
        when (mode) {
            0 -> handler.openUrl(url, includeQueryParams = false)

            else -> {
                // This is built on every non-zero call, even when it ends up unused.
                val notFoundUrl = UrlBuilder.appendPath(handler.urlConfig.baseUrl, "/404")
                try {
                    // Only a failure here triggers the fallback. A failure while handling
                    // originUrl is not caught and propagates.
                    handler.handleUri(Uri.parse(url))
                } catch (e: Exception) {
                    if (originUrl != null) {
                        handler.handleUri(Uri.parse(originUrl))
                    } else {
                        handler.launchUri(
                            isInternal = false,
                            uri = Uri.parse(notFoundUrl)
                        )
                    }
                }
            }
        }
    }
}
