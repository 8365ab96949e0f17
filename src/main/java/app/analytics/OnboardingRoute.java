/*
 * Singleton onboarding route reporting ResultsStandingsScreen.RESULTS_STANDINGS as its analytics
 * path and OnboardingCategory.ONBOARDING as its sheet, both held in static fields.
 */
package app.analytics;

import app.categories.OnboardingCategory;
import app.categories.TabCategorized;
import app.tabs.Destination;
import app.tabs.ResultsStandingsScreen;
import app.tracking.TrackingCategory;

public final class OnboardingRoute extends RouteBase implements TabCategorized {
    public static final OnboardingRoute INSTANCE = new OnboardingRoute();

    public static final ResultsStandingsScreen route;
    /**
     * SignUpSheetRoute uses the same category type with SIGN_UP, paired with ResultsTab.RESULTS
     * instead.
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
        route = ResultsStandingsScreen.RESULTS_STANDINGS;
        sheet = OnboardingCategory.ONBOARDING;
    }
}
