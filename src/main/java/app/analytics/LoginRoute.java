/*
 * Singleton login route that is ScreenTrackable and TabCategorized at once: getAnalyticsPath
 * returns CircuitModeTab.CIRCUIT_MODE and getSheet returns LoginCategory.LOGIN, both static fields
 * set once in the static block.
 */
package app.analytics;

import app.arguments.ArgumentResolver;
import app.categories.LoginCategory;
import app.categories.TabCategorized;
import app.tabs.CircuitModeTab;
import app.tabs.Destination;
import app.tabs.ScreenTrackable;
import app.tracking.TrackingCategory;

public final class LoginRoute extends ArgumentResolver implements ScreenTrackable, TabCategorized {
    public static final LoginRoute INSTANCE = new LoginRoute();

    public static final CircuitModeTab route;
    public static final LoginCategory view;

    @Override
    public final TrackingCategory getSheet() {
        return view;
    }

    @Override
    public final Destination getAnalyticsPath() {
        return route;
    }

    static {
        route = CircuitModeTab.CIRCUIT_MODE;
        view = LoginCategory.LOGIN;
    }
}
