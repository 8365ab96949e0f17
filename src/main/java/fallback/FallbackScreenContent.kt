package fallback

import androidx.compose.runtime.Composable
import app.webview2.WebViewFallbackData
import com.fennovex.officialmotogp.webview.WebViewFallBackActivity
import webview.WebViewScreen

/**
 * The web view fallback's screen (in no file; written from its callers, app/account/ComposeScreenLambda
 * case 4 and app/injection/WebViewCloseHandler's second form): the page of the data's address, with its
 * share choice, in a web view whose close button calls the activity's close().
 */
class FallbackScreenContent(private val data: WebViewFallbackData, private val activity: WebViewFallBackActivity) {
    @Composable
    operator fun invoke() {
        WebViewScreen(data.url, data.allowSharing, activity::close)
    }
}
