/*
 * News screen (section 1) with the route name "news", a fixed title and the path [news,
 * favourite-rider].
 */
package app.tabs;

import app.lists.CollectionUtils;
import java.util.ArrayList;
import java.util.List;

public final class NewsFavouriteRiderScreen extends BaseScreen {
    public static final NewsFavouriteRiderScreen NEWS_FAVOURITE_RIDER = new NewsFavouriteRiderScreen(1);
    /**
     * Declared after NEWS_FAVOURITE_RIDER, because static fields initialise in order and this
     * reads that instance's pathSegments.
     */
    public static final ArrayList PATH = CollectionUtils.plusElement(NEWS_FAVOURITE_RIDER.pathSegments, "favourite-rider");
    public static final String TITLE = "news - favourite rider";

    public NewsFavouriteRiderScreen(int i) {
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
