/*
 * Profile-section screen (section 3) with one shared instance that overrides the route name with
 * "my account" and gives a fixed title and the path [profile, account-overview].
 */
package app.tabs;

import app.lists.CollectionUtils;
import java.util.ArrayList;
import java.util.List;

public final class AccountOverviewScreen extends BaseScreen {
    public static final AccountOverviewScreen ACCOUNT_OVERVIEW = new AccountOverviewScreen(3);
    /**
     * Must stay below ACCOUNT_OVERVIEW, because static fields initialise in declaration order and
     * reading pathSegments earlier would hit a null instance.
     */
    public static final ArrayList PATH = CollectionUtils.plusElement(ACCOUNT_OVERVIEW.pathSegments, "account-overview");
    public static final String ROUTE_NAME = "my account";
    public static final String TITLE = "profile - my account overview";

    public AccountOverviewScreen(int i) {
        super(i);
    }

    @Override
    public String getRouteName() {
        return ROUTE_NAME;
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
