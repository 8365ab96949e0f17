package webview

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.fennovex.officialmotogp.R
import app.webview.WebViewAction
import app.webview.WebViewScreen
import com.fennovex.officialmotogp.webview.components.WebViewControllerEffect
import modifiers.externalLauncher
import webconfig.WebViewInfo
import com.fennovex.officialmotogp.webview.components.WebViewControllerViewModel

/**
 * A page in a web view (in no file; written from its caller, the web view fallback's screen): the first
 * commit's page screen (app/webview/WebContentKt's WebViewScreen) on the web view controller (the graph's
 * id 57, from the activity's factory), which makes the web view once and loads the address; a link outside
 * the site opens outside the app; a close button calls onClose, and a share button, when sharing is
 * allowed, shares the address.
 */
@Composable
fun WebViewScreen(url: String, allowSharing: Boolean, onClose: () -> Unit, modifier: Modifier = Modifier) {
    val controller = hiltViewModel<WebViewControllerViewModel>()
    val context = LocalContext.current
    val info = remember(context) {
        WebViewInfo(onEvent = { event ->
            val action = (event as? WebViewControllerEffect.Page)?.action
            if (action is WebViewAction.Redirection) externalLauncher(context)(Uri.parse(action.to))
        })
    }
    Box(modifier.fillMaxSize()) {
        WebViewScreen(Modifier.fillMaxSize(), url = url, webViewInfo = info, viewModel = controller)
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
