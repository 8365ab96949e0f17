/*
 * Onboarding screen (section 2, route name "onboarding") with a fixed title and the path
 * [onboarding, 3, location].
 */
package app.tabs;

import app.lists.CollectionUtils;
import java.util.ArrayList;
import java.util.List;

public final class OnboardingLocationScreen extends BaseScreen {
    public static final OnboardingLocationScreen ONBOARDING_LOCATION = new OnboardingLocationScreen(2);
    /**
     * Built after ONBOARDING_LOCATION because static fields initialise in declaration order; two
     * plusElement calls add "3" and then "location".
     */
    public static final ArrayList PATH = CollectionUtils.plusElement(CollectionUtils.plusElement(ONBOARDING_LOCATION.pathSegments, "3"), "location");
    public static final String TITLE = "onboarding - location";

    public OnboardingLocationScreen(int i) {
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
