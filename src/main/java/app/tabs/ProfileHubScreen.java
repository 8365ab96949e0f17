/*
 * Profile screen that keeps BaseScreen's path [profile] and route name "profile", and adds only
 * the title "profile - hub".
 */
package app.tabs;

public final class ProfileHubScreen extends BaseScreen {
    public static final ProfileHubScreen PROFILE_HUB = new ProfileHubScreen(3);
    public static final String TITLE = "profile - hub";

    public ProfileHubScreen(int i) {
        super(i);
    }

    @Override
    public String getTitle() {
        return TITLE;
    }
}
