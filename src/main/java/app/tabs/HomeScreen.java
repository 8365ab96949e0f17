/*
 * Race-centre type 2 screen, so its route name is "home". Its title and one-segment path [home]
 * are fixed here and use neither series nor session.
 */
package app.tabs;

import kotlin.collections.CollectionsKt;
import java.util.List;

public final class HomeScreen extends RaceCentreDestination {
    public static final HomeScreen HOME = new HomeScreen(2);
    public static final List PATH = CollectionsKt.listOf("home");

    public HomeScreen(int i) {
        super(i);
    }

    @Override
    public String getTitle() {
        return "home";
    }

    @Override
    public List getPathSegments() {
        return PATH;
    }
}
