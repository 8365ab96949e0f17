/*
 * Profile screen (section 3) with the route name "profile", a fixed title and the path [profile,
 * push-notifications].
 */
package app.tabs;

import app.lists.CollectionUtils;
import java.util.ArrayList;
import java.util.List;

public final class ProfilePushNotificationsScreen extends BaseScreen {
    public static final ProfilePushNotificationsScreen PROFILE_PUSH_NOTIFICATIONS = new ProfilePushNotificationsScreen(3);
    /**
     * Must stay below PROFILE_PUSH_NOTIFICATIONS, because static fields initialise in declaration
     * order and this reads its pathSegments.
     */
    public static final ArrayList PATH = CollectionUtils.plusElement(PROFILE_PUSH_NOTIFICATIONS.pathSegments, "push-notifications");
    public static final String TITLE = "profile - push notifications";

    public ProfilePushNotificationsScreen(int i) {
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
