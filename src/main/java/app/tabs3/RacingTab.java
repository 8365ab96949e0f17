/*
 * A singleton racing tab built from the racing root route, the racing label and a single icon.
 */
package app.tabs3;

import ui.racing.RacingSection;

import com.fennovex.officialmotogp.R;

public final class RacingTab extends TabItem {
    /**
     * The mask 24 has bit 8 set, so selectedIconRes becomes null whatever value is passed, and
     * here that value is already null.
     */
    public static final RacingTab INSTANCE = new RacingTab(RacingSection.ROOT.getRoute(), R.string.racing, R.drawable.ic_tab_racing, null, 24);

    public RacingTab(String str, int i, int i2, Integer num, int i3) {
        super(str, i, i2, num, i3);
    }
}
