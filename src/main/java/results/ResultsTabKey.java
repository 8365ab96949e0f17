/*
 * Singleton results tab entry: a TabKey and Header keyed by the constant "ResultsKey", whose title
 * is a TextValue built from the results_tab string resource.
 */
package results;


import app.placeholder.Placeholder;
import app.placeholder.TextValue;

import app.tabs2.Header;

import com.fennovex.officialmotogp.R;

public final class ResultsTabKey extends TabKey implements Header {
    public static final ResultsTabKey INSTANCE = new ResultsTabKey();
    public static final String key = "ResultsKey";
    public static final TextValue title = new TextValue(null, R.string.results_tab);

    @Override
    public final Placeholder getTitle() {
        // Returns the same shared TextValue on each call.
        return title;
    }
}
