/*
 * Purchase destination for the video pass, one shared instance with key 2, whose section name is
 * videopass.
 */
package app.tabs;

public final class VideoPassTab extends PurchaseDestination {
    public static final VideoPassTab VIDEO_PASS = new VideoPassTab(2);
    public static final String VIDEO_PASS_KEY = "videopass";

    @Override
    public final String getSection() {
        return VIDEO_PASS_KEY;
    }

    public VideoPassTab(int key) {
        super(key);
    }
}
