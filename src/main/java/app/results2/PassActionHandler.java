/*
 * Two-argument composable callback that passes the held ResultsTabState and onAction to one
 * ResultsScreenKt function chosen by id: 0 calls ResultsContent, 1 calls ResultsBody, and any
 * other value calls ResultsScreen.
 */
package app.results2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.functions.Function2;

import r1.Composer;

public final class PassActionHandler implements Function2 {
    public final Function1 onAction;
    public final ResultsTabState overview;
    public final int id;

    public PassActionHandler(ResultsTabState resultsTabState, Function1 function1, int i2, int i) {
        id = i;
        overview = resultsTabState;
        onAction = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = id;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                int i2 = r1.f_2.G(1);
                ResultsScreenKt.ResultsContent(overview, onAction, composer, i2);
                break;
            case 1:
                int i3 = r1.f_2.G(1);
                ResultsScreenKt.ResultsBody(overview, onAction, composer, i3);
                break;
            default:
                int i4 = r1.f_2.G(1);
                ResultsScreenKt.ResultsScreen(overview, onAction, composer, i4);
                break;
        }
        return Unit.INSTANCE;
    }
}
