/*
 * Profile screen (section 3) with the route name "profile", a fixed title and the path [profile,
 * delete-account].
 */
package app.tabs;

import app.lists.CollectionUtils;
import java.util.ArrayList;
import java.util.List;

public final class DeleteAccountScreen extends BaseScreen {
    public static final DeleteAccountScreen DELETE_ACCOUNT = new DeleteAccountScreen(3);
    /**
     * Depends on DELETE_ACCOUNT being initialised first, because it reads that instance's
     * pathSegments.
     */
    public static final ArrayList PATH = CollectionUtils.plusElement(DELETE_ACCOUNT.pathSegments, "delete-account");
    public static final String TITLE = "profile - delete account";

    public DeleteAccountScreen(int i) {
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
