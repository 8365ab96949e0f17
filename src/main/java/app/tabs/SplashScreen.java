/*
 * Race-centre type 2 screen. The type gives the route name "home", while the title "splash screen"
 * and the path [splash-screen] are fixed here without series or session.
 */
package app.tabs;

import kotlin.collections.CollectionsKt;
import java.util.List;

public final class SplashScreen extends RaceCentreDestination {
    public static final SplashScreen SPLASH_SCREEN = new SplashScreen(2);
    public static final List PATH = CollectionsKt.listOf("splash-screen");

    public SplashScreen(int i) {
        super(i);
    }

    @Override
    public String getTitle() {
        return "splash screen";
    }

    @Override
    public List getPathSegments() {
        return PATH;
    }
}
