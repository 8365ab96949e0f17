/*
 * Onboarding screen (section 2, route name "onboarding") with a fixed title and the path
 * [onboarding, 4, sso].
 */
package app.tabs;

import app.lists.CollectionUtils;
import java.util.ArrayList;
import java.util.List;

public final class OnboardingSsoScreen extends BaseScreen {
    public static final OnboardingSsoScreen ONBOARDING_SSO = new OnboardingSsoScreen(2);
    /**
     * Must follow ONBOARDING_SSO in declaration order; "4" is added first, then "sso".
     */
    public static final ArrayList PATH = CollectionUtils.plusElement(CollectionUtils.plusElement(ONBOARDING_SSO.pathSegments, "4"), "sso");
    public static final String TITLE = "onboarding - sso";

    public OnboardingSsoScreen(int i) {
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
