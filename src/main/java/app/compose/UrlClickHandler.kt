package app.compose

import android.net.Uri
import app.webview2.WebViewLauncher

class UrlClickHandler(
    val handler: WebViewLauncher,
    val mode: Int,
) : ((String, String?) -> Unit) {

    // Mode 0 opens the url directly; any other mode parses it and falls back
    // to the origin url or the 404 page when that fails.
    override fun invoke(url: String, originUrl: String?) {
        when (mode) {
            0 -> handler.openUrl(url, showShareOption = false)

            else -> {
                // This is built on every non-zero call, even when it ends up unused.
                val notFoundUrl = "${handler.urlConfig.baseUrl}/404"
                try {
                    // Only a failure here triggers the fallback. A failure while handling
                    // originUrl is not caught and propagates.
                    handler.launchUri(false, Uri.parse(url))
                } catch (e: Exception) {
                    if (originUrl != null) {
                        handler.launchUri(false, Uri.parse(originUrl))
                    } else {
                        handler.launchUri(
                            showShareOption = false,
                            url = Uri.parse(notFoundUrl)
                        )
                    }
                }
            }
        }
    }
}
