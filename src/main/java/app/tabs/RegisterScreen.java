/*
 * Sso screen (section 6) with the route name "sso", the title "sso - register" and the path [sso,
 * register].
 */
package app.tabs;

import app.lists.CollectionUtils;
import java.util.ArrayList;
import java.util.List;

public final class RegisterScreen extends BaseScreen {
    public static final RegisterScreen REGISTER = new RegisterScreen(6);
    /**
     * Reads REGISTER's pathSegments, so it must stay below REGISTER in declaration order.
     */
    public static final ArrayList PATH = CollectionUtils.plusElement(REGISTER.pathSegments, "register");
    public static final String TITLE = "sso - register";

    public RegisterScreen(int i) {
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
