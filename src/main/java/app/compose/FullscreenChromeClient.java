/*
 * Chrome client that answers each request to show a custom view by reporting it hidden at once,
 * skipping null callbacks.
 */
package app.compose;

import android.view.View;
import android.webkit.WebChromeClient;

import app.webview.WebViewChromeClient;

public final class FullscreenChromeClient extends WebViewChromeClient {
  @Override
  public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
    if (callback != null) {
      callback.onCustomViewHidden();
    }
  }
}
