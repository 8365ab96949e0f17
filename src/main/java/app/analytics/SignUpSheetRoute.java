/*
 * Singleton RouteBase with a tab category: getAnalyticsPath returns ResultsTab.RESULTS and
 * getSheet returns OnboardingCategory.SIGN_UP, both static fields set once when the class
 * initialises.
 */
package app.analytics;

import app.categories.OnboardingCategory;
import app.categories.TabCategorized;
import app.tabs.Destination;
import app.tabs.ResultsTab;
import app.tracking.TrackingCategory;

public final class SignUpSheetRoute extends RouteBase implements TabCategorized {
    public static final SignUpSheetRoute INSTANCE = new SignUpSheetRoute();

    public static final ResultsTab route;
    /**
     * OnboardingRoute takes ONBOARDING from the same category type.
     */
    public static final OnboardingCategory sheet;

    @Override
    public final TrackingCategory getSheet() {
        return sheet;
    }

    @Override
    public final Destination getAnalyticsPath() {
        return route;
    }

    static {
        route = ResultsTab.RESULTS;
        sheet = OnboardingCategory.SIGN_UP;
    }
}
