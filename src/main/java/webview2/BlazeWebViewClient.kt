/*
 * Subclasses the WebView client with three page-load callbacks that only call the default
 * behaviour and add no handling of their own.
 */
package webview2

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

internal class BlazeWebViewClient : WebViewClient() {
    override fun onLoadResource(view: WebView, url: String) {
        super.onLoadResource(view, url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

}
