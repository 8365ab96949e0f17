/*
 * A singleton more tab built from the more root route, the more label and the two more icons.
 */
package app.tabs3;

import app.core.MoreDestination;

import com.fennovex.officialmotogp.R;

public final class MoreTab extends TabItem {
    /**
     * The mask 16 leaves bit 8 clear, so the fourth argument is kept and hasBadge is false.
     */
    public static final MoreTab INSTANCE = new MoreTab(MoreDestination.ROOT.getRoute(), R.string.more_tab, R.drawable.ic_tab_more_selected, Integer.valueOf(R.drawable.ic_tab_more), 16);

    public MoreTab(String str, int i, int i2, Integer num, int i3) {
        super(str, i, i2, num, i3);
    }
}
