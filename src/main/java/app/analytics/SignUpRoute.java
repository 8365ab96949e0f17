/*
 * Singleton sign-up route that is ScreenTrackable and TabCategorized: getAnalyticsPath returns
 * HomeScreen.HOME and getSheet returns LoginCategory.SIGN_UP, both static fields assigned once in
 * the static block.
 */
package app.analytics;

import app.arguments.ArgumentResolver;
import app.categories.LoginCategory;
import app.categories.TabCategorized;
import app.tabs.Destination;
import app.tabs.HomeScreen;
import app.tabs.ScreenTrackable;
import app.tracking.TrackingCategory;

public final class SignUpRoute extends ArgumentResolver implements ScreenTrackable, TabCategorized {
    public static final SignUpRoute INSTANCE = new SignUpRoute();

    public static final HomeScreen route;
    /**
     * Read by getSheet; LoginRoute keeps LOGIN in a field of the same name.
     */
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
        route = HomeScreen.HOME;
        view = LoginCategory.SIGN_UP;
    }
}
