/*
 * Scroll listener that undoes a jump to the top. When the view moves to y 0 from the owner's
 * savedScrollY, it scrolls back to that position.
 */
package app.webview;

import android.view.View;

public final class ScrollSyncListener implements View.OnScrollChangeListener {
    public final WebViewChromeClient owner;

    public ScrollSyncListener(WebViewChromeClient chromeClient) {
        this.owner = chromeClient;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (oldScrollY == owner.savedScrollY && scrollY == 0) {
            view.scrollTo(0, oldScrollY);
        }
    }
}
