package common

import androidx.compose.runtime.Composable
import app.webview2.WebViewLauncher
import locals.LocalWebViewLauncher

/** What opens a link in the app's custom tab (the main screen's web view launcher). */
@Composable
fun rememberLinkLauncher(): WebViewLauncher = LocalWebViewLauncher.current
