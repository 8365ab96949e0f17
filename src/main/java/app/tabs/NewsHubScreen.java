/*
 * News screen (section 1) with the route name "news", the title "news - hub" and the path [news,
 * hub].
 */
package app.tabs;

import app.lists.CollectionUtils;
import java.util.ArrayList;
import java.util.List;

public final class NewsHubScreen extends BaseScreen {
    public static final NewsHubScreen NEWS_HUB = new NewsHubScreen(1);
    /**
     * Must stay below NEWS_HUB, since it reads that instance's pathSegments during static
     * initialisation.
     */
    public static final ArrayList PATH = CollectionUtils.plusElement(NEWS_HUB.pathSegments, "hub");
    public static final String TITLE = "news - hub";

    public NewsHubScreen(int i) {
        super(i);
    }

    @Override
    public String getTitle() {
        return TITLE;
    }

    @Override
    public List getPathSegments() {
        return PATH;
    }
}
