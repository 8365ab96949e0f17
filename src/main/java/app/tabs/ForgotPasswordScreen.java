/*
 * Sso screen (section 6) whose route name is "sso", with a fixed title and the path [sso,
 * forgot-password].
 */
package app.tabs;

import app.lists.CollectionUtils;
import java.util.ArrayList;
import java.util.List;

public final class ForgotPasswordScreen extends BaseScreen {
    public static final ForgotPasswordScreen FORGOT_PASSWORD = new ForgotPasswordScreen(6);
    /**
     * Must follow FORGOT_PASSWORD, because static fields initialise in declaration order and this
     * reads its pathSegments.
     */
    public static final ArrayList PATH = CollectionUtils.plusElement(FORGOT_PASSWORD.pathSegments, "forgot-password");
    public static final String TITLE = "sso - forgot password";

    public ForgotPasswordScreen(int i) {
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
