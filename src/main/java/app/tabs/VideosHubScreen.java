/*
 * Section 0 screen with the path [videos] and the route name "video", the same as the filters
 * screen; its title is "videos - hub".
 */
package app.tabs;

public final class VideosHubScreen extends BaseScreen {
    public static final VideosHubScreen VIDEOS_HUB = new VideosHubScreen(0);
    public static final String TITLE = "videos - hub";

    public VideosHubScreen(int i) {
        super(i);
    }

    @Override
    public String getTitle() {
        return TITLE;
    }
}
