/*
 * Two-argument composable callback that draws a table from the held ResultsStandingsTableData: id
 * 0 draws ResultsTable, and any other id draws StandingsTable.
 */
package app.results2;

import kotlin.Unit;

import app.functions.Function2;

import app.standings2.ResultsStandingsTableData;

import app.ui.standings.StandingsContentKt;

import r1.Composer;

public final class DetailHandler implements Function2 {
    public final ResultsStandingsTableData owner;
    public final int id;

    public DetailHandler(ResultsStandingsTableData resultsStandingsTableData, int i2, int i) {
        id = i;
        owner = resultsStandingsTableData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = id;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                int i2 = r1.f_2.G(1);
                ResultsScreenKt.ResultsTable(owner, composer, i2);
                break;
            default:
                int i3 = r1.f_2.G(1);
                StandingsContentKt.StandingsTable(owner, composer, i3);
                break;
        }
        return Unit.INSTANCE;
    }
}
