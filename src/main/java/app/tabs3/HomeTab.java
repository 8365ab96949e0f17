/*
 * A singleton home tab built from the home root route, the home label and the two home icons.
 */
package app.tabs3;

import com.fennovex.officialmotogp.R;
import com.fennovex.officialmotogp.home.navigation.HomeRouteDestination;

public final class HomeTab extends TabItem {
    /**
     * The mask 16 leaves bit 8 clear, so the fourth argument is kept as selectedIconRes, and
     * hasBadge stays false.
     */
    public static final HomeTab INSTANCE = new HomeTab(HomeRouteDestination.HOME_ROOT.getRoute(), R.string.home_tab, R.drawable.ic_tab_home_selected, Integer.valueOf(R.drawable.ic_tab_home), 16);

    public HomeTab(String str, int i, int i2, Integer num, int i3) {
        super(str, i, i2, num, i3);
    }
}
