/*
 * Singleton route for the splash screen: it reports the route "splash_main", light mode, an empty
 * parameter map and no toolbar info through ToolbarAnalytics.
 */
package app.splash;

import app.modal.feature.ToolbarAnalytics;
import app.modal.feature.ToolbarInfo;
import java.util.Map;

public final class SplashRoute implements ToolbarAnalytics {

    public static final SplashRoute INSTANCE = new SplashRoute();

    @Override
    public final boolean isDarkMode() {
        return false;
    }

    @Override
    public final String getRoute() {
        return "splash_main";
    }

    @Override
    public final Map getParams() {
        return kotlin.collections.MapsKt.emptyMap();
    }

    @Override
    public final ToolbarInfo getInfo() {
        return null;
    }
}
