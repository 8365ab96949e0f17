/*
 * A singleton video tab built from the video route, the video label and both video icons. It uses
 * the constructor that sets hasBadge to true directly, so no mask applies.
 */
package app.tabs3;

import app.navigation2.VideoRoute;

import com.fennovex.officialmotogp.R;

public final class VideoTab extends TabItem {
    public static final VideoTab INSTANCE = new VideoTab(VideoRoute.INSTANCE.getRoute(), R.string.video_tab, R.drawable.ic_tab_video_selected, Integer.valueOf(R.drawable.ic_tab_video), true);

    public VideoTab(String str, int i, int i2, Integer num, boolean z) {
        super(str, i, i2, num, z);
    }
}
