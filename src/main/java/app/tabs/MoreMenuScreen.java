/*
 * Race-centre type 2 screen. The type gives the route name "home", while the title "more menu" and
 * the path [more-menu] are fixed here without series or session.
 */
package app.tabs;

import kotlin.collections.CollectionsKt;
import java.util.List;

public final class MoreMenuScreen extends RaceCentreDestination {
    public static final MoreMenuScreen MORE_MENU = new MoreMenuScreen(2);
    public static final List PATH = CollectionsKt.listOf("more-menu");

    public MoreMenuScreen(int i) {
        super(i);
    }

    @Override
    public String getTitle() {
        return "more menu";
    }

    @Override
    public List getPathSegments() {
        return PATH;
    }
}
