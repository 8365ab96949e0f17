/*
 * A shared single instance that receives download-start callbacks, only reads
 * AdOverlayActivity.state, and starts no download.
 */
package app.ads.overlay;

import android.webkit.DownloadListener;

public final class NoOpDownloadListener implements DownloadListener {
    public static final NoOpDownloadListener INSTANCE = new NoOpDownloadListener();

    @Override
    public final void onDownloadStart(String str, String str2, String str3, String str4, long j) {
        int i = AdOverlayActivity.state;
    }
}
