/*
 * Onboarding screen (section 2, route name "onboarding") with a fixed title and the path
 * [onboarding, 1, welcome].
 */
package app.tabs;

import app.lists.CollectionUtils;
import java.util.ArrayList;
import java.util.List;

public final class OnboardingWelcomeScreen extends BaseScreen {
    public static final OnboardingWelcomeScreen ONBOARDING_WELCOME = new OnboardingWelcomeScreen(2);
    /**
     * Must follow ONBOARDING_WELCOME in declaration order; "1" is added first, then "welcome".
     */
    public static final ArrayList PATH = CollectionUtils.plusElement(CollectionUtils.plusElement(ONBOARDING_WELCOME.pathSegments, "1"), "welcome");
    public static final String TITLE = "onboarding - welcome";

    public OnboardingWelcomeScreen(int i) {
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
