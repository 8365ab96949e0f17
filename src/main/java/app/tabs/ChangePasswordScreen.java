/*
 * Profile screen (section 3) with the route name "profile", a fixed title and the path [profile,
 * change-password].
 */
package app.tabs;

import app.lists.CollectionUtils;
import java.util.ArrayList;
import java.util.List;

public final class ChangePasswordScreen extends BaseScreen {
    public static final ChangePasswordScreen CHANGE_PASSWORD = new ChangePasswordScreen(3);
    /**
     * Declared after CHANGE_PASSWORD because static fields initialise in order and this line reads
     * its pathSegments.
     */
    public static final ArrayList PATH = CollectionUtils.plusElement(CHANGE_PASSWORD.pathSegments, "change-password");
    public static final String TITLE = "profile - change password";

    public ChangePasswordScreen(int i) {
        super(i);
    }

    @Override
    public String getTitle() {
        return TITLE;
    }

    @Override
    public List getPathSegments() {
        // Returns the shared PATH for any instance, whatever section its constructor was given.
        return PATH;
    }
}
