/*
 * Results screen (section 5) with the route name "results", a fixed title and the path [results,
 * standings].
 */
package app.tabs;

import app.lists.CollectionUtils;
import java.util.ArrayList;
import java.util.List;

public final class ResultsStandingsScreen extends BaseScreen {
    public static final ResultsStandingsScreen RESULTS_STANDINGS = new ResultsStandingsScreen(5);
    /**
     * Declared after RESULTS_STANDINGS, because static fields initialise in order and this reads
     * that instance's pathSegments.
     */
    public static final ArrayList PATH = CollectionUtils.plusElement(RESULTS_STANDINGS.pathSegments, "standings");
    public static final String TITLE = "results - Standings";

    public ResultsStandingsScreen(int i) {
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
