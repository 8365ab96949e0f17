/*
 * Sso screen (section 6) with the route name "sso", the title "sso - login" and the path [sso,
 * login].
 */
package app.tabs;

import app.lists.CollectionUtils;
import java.util.ArrayList;
import java.util.List;

public final class LoginScreen extends BaseScreen {
    public static final LoginScreen LOGIN = new LoginScreen(6);
    /**
     * Reads LOGIN's pathSegments, so it must stay below LOGIN in declaration order.
     */
    public static final ArrayList PATH = CollectionUtils.plusElement(LOGIN.pathSegments, "login");
    public static final String TITLE = "sso - login";

    public LoginScreen(int i) {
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
