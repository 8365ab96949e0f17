/*
 * Section 7 screen that keeps the base path [videopass] and the route name "video", with the fixed
 * title "videopass - hub".
 */
package app.tabs;

public final class VideoPassHubScreen extends BaseScreen {
    public static final VideoPassHubScreen VIDEO_PASS_HUB = new VideoPassHubScreen(7);
    public static final String TITLE = "videopass - hub";

    public VideoPassHubScreen(int i) {
        super(i);
    }

    @Override
    public String getTitle() {
        return TITLE;
    }
}
