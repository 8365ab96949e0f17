/*
 * A single shared query whose route is the fixed string "resultsStandings_root".
 */
package app.navigation;

public final class ResultsStandingsQuery extends BaseQuery {
    
    public static final ResultsStandingsQuery instance = new ResultsStandingsQuery();
    
    @Override
    public final String getRoute() {
        return "resultsStandings_root";
    }
}
