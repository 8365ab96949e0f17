/*
 * A singleton results tab built from the results-standings route, the results label and the two
 * results icons.
 */
package app.tabs3;

import app.navigation.ResultsStandingsQuery;

import com.fennovex.officialmotogp.R;

public final class ResultsTab extends TabItem {
    /**
     * The mask 16 leaves bit 8 clear, so the fourth argument is kept as selectedIconRes.
     */
    public static final ResultsTab INSTANCE = new ResultsTab(ResultsStandingsQuery.instance.getRoute(), R.string.results_tab, R.drawable.ic_tab_results_selected, Integer.valueOf(R.drawable.ic_tab_results), 16);

    public ResultsTab(String str, int i, int i2, Integer num, int i3) {
        super(str, i, i2, num, i3);
    }
}
