package webextras

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import locals.LocalUrlProvider
import webview3.AuthCredentials
import webview3.CustomWebViewExtras

/**
 * The web page screen's options (in no file; written from its caller, app/webview/WebContentKt): a link
 * outside the site (the url provider's base address) leaves the app when [useExternalRedirection] holds,
 * the page's own loading shows when [showProgress] holds and back goes back in the page when
 * [enableOfflineFallback] holds; [credentials] answer the host's basic authentication.
 */
@Composable
fun rememberCustomWebViewExtras(
    showProgress: Boolean = false,
    useExternalRedirection: Boolean = true,
    enableOfflineFallback: Boolean = true,
    credentials: AuthCredentials? = null,
): CustomWebViewExtras {
    val baseUrl = LocalUrlProvider.current.baseUrl
    return remember(showProgress, useExternalRedirection, enableOfflineFallback, credentials, baseUrl) {
        CustomWebViewExtras(useExternalRedirection, enableOfflineFallback, showProgress, credentials, null, baseUrl)
    }
}
