/*
 * Two functions over a held ResultsTabState: id 0 builds a string key for a filter index, and any
 * other id ignores its input and returns the held state.
 */
package app.results2;

import kotlin.jvm.functions.Function1;

import results.ResultsStandingsFilters;

public final class OverviewKeyMapper implements Function1 {
    public final ResultsTabState overview;
    public final int id;

    public OverviewKeyMapper(ResultsTabState resultsTabState, int i) {
        id = i;
        overview = resultsTabState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (id) {
            case 0:
                int intValue = (Integer) obj;
                // The index is followed by that filter's hash code; for example, index 3 with hash
                // 42 gives "342".
                return "" + intValue + ((ResultsStandingsFilters) overview.filters.get(intValue)).hashCode();
            default:
                ResultsTabState resultsTabState = (ResultsTabState) obj;
                return overview;
        }
    }
}
