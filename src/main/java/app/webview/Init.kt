/*
 * Event carrying the activity context used to build the WebView.
 */
package app.webview

import android.content.Context

data class Init(
    val activityContext: Context,
) : WebViewSource()
