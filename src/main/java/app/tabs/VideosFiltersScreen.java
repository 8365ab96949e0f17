/*
 * Section 0 screen that takes the default branch, which gives the path [videos] and the route name
 * "video"; its title is "videos - filters".
 */
package app.tabs;

public final class VideosFiltersScreen extends BaseScreen {
    public static final VideosFiltersScreen VIDEOS_FILTERS = new VideosFiltersScreen(0);
    public static final String TITLE = "videos - filters";

    public VideosFiltersScreen(int i) {
        super(i);
    }

    @Override
    public String getTitle() {
        return TITLE;
    }
}
