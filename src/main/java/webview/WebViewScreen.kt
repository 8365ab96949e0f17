package webview

import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.webview.components.WebViewControllerAction
import com.fennovex.officialmotogp.webview.components.WebViewControllerViewModel

/**
 * A page in a web view (in no file; written from its caller, the web view fallback's screen): the web
 * view controller (the graph's id 57, from the activity's factory) makes the web view once, which loads
 * the address; a close button calls onClose, and a share button, when sharing is allowed, shares the
 * address.
 */
@Composable
fun WebViewScreen(url: String, allowSharing: Boolean, onClose: () -> Unit, modifier: Modifier = Modifier) {
    val controller = hiltViewModel<WebViewControllerViewModel>()
    val state by controller.uiState.collectAsState()
    val context = LocalContext.current
    LaunchedEffect(controller) { controller.sendAction(WebViewControllerAction.CreateWebView(context)) }
    Box(modifier.fillMaxSize()) {
        state.webView?.let { webView ->
            AndroidView(factory = { webView.apply { loadUrl(url) } }, modifier = Modifier.fillMaxSize())
        }
        Row(Modifier.align(Alignment.TopEnd)) {
            if (allowSharing) {
                IconButton(onClick = {
                    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
                    context.startActivity(Intent.createChooser(send, null))
                }) {
                    Icon(Icons.Default.Share, contentDescription = stringResource(R.string.share))
                }
            }
            IconButton(onClick = onClose) {
                Icon(Icons.Default.Close, contentDescription = stringResource(R.string.close))
            }
        }
    }
}
