package fallback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.webview2.WebViewFallbackData
import com.fennovex.officialmotogp.webview.WebViewFallBackActivity
import locals.LocalUrlProvider
import webview.WebViewScreen

/**
 * The web view fallback's screen (in no file; written from its callers, app/account/ComposeScreenLambda
 * case 4 and app/injection/WebViewCloseHandler's second form): the page of the data's address, with its
 * share choice, in a web view whose close button calls the activity's close(); the page's site is the
 * activity's url provider's.
 */
class FallbackScreenContent(private val data: WebViewFallbackData, private val activity: WebViewFallBackActivity) {
    @Composable
    operator fun invoke() {
        CompositionLocalProvider(LocalUrlProvider provides activity.urlProvider) {
            WebViewScreen(data.url, data.allowSharing, activity::close)
        }
    }
}
