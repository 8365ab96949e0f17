/*
 * Results screen destination, one shared instance with key 5, whose path segments are the base
 * screen's segments followed by results.
 */
package app.tabs;

import app.lists.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public final class ResultsTab extends BaseScreen {
    public static final ResultsTab RESULTS = new ResultsTab(5);
    public static final String RESULTS_TITLE = "results - Results";
    /**
     * Reads RESULTS, which is declared above; static fields initialise top to bottom, so placing
     * this line first would dereference a null instance.
     */
    public static final ArrayList RESULTS_KEYS = CollectionUtils.plusElement(RESULTS.pathSegments, "results");

    @Override
    public final String getTitle() {
        return RESULTS_TITLE;
    }

    @Override
    public final List getPathSegments() {
        return RESULTS_KEYS;
    }

    public ResultsTab(int key) {
        super(key);
    }
}
