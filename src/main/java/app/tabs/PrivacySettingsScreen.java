/*
 * Profile screen (section 3) with the route name "profile", a fixed title and the path [profile,
 * privacy-settings].
 */
package app.tabs;

import app.lists.CollectionUtils;
import java.util.ArrayList;
import java.util.List;

public final class PrivacySettingsScreen extends BaseScreen {
    public static final PrivacySettingsScreen PRIVACY_SETTINGS = new PrivacySettingsScreen(3);
    /**
     * Declared after PRIVACY_SETTINGS, because static fields initialise in order and this reads
     * its pathSegments.
     */
    public static final ArrayList PATH = CollectionUtils.plusElement(PRIVACY_SETTINGS.pathSegments, "privacy-settings");
    public static final String TITLE = "profile - privacy settings";

    public PrivacySettingsScreen(int i) {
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
