/*
 * Singleton standings tab entry: a TabKey and Header keyed by the constant "StandingsKey", whose
 * title is a TextValue built from the standings_tab string resource.
 */
package results;


import app.placeholder.Placeholder;
import app.placeholder.TextValue;

import app.tabs2.Header;

import com.fennovex.officialmotogp.R;

public final class StandingsTabKey extends TabKey implements Header {
    public static final StandingsTabKey INSTANCE = new StandingsTabKey();
    public static final String key = "StandingsKey";
    public static final TextValue title = new TextValue(null, R.string.standings_tab);

    @Override
    public final Placeholder getTitle() {
        // Returns the same shared TextValue on each call.
        return title;
    }
}
