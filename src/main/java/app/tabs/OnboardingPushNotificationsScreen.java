/*
 * Onboarding screen (section 2, route name "onboarding") with a fixed title and the path
 * [onboarding, 2, push-notifications].
 */
package app.tabs;

import app.lists.CollectionUtils;
import java.util.ArrayList;
import java.util.List;

public final class OnboardingPushNotificationsScreen extends BaseScreen {
    public static final OnboardingPushNotificationsScreen ONBOARDING_PUSH_NOTIFICATIONS = new OnboardingPushNotificationsScreen(2);
    /**
     * Reads ONBOARDING_PUSH_NOTIFICATIONS, so it must follow it in declaration order; "2" is added
     * first, then "push-notifications".
     */
    public static final ArrayList PATH = CollectionUtils.plusElement(CollectionUtils.plusElement(ONBOARDING_PUSH_NOTIFICATIONS.pathSegments, "2"), "push-notifications");
    public static final String TITLE = "onboarding - push notifications";

    public OnboardingPushNotificationsScreen(int i) {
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
