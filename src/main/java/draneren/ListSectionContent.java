/*
 * Composable content lambda whose behaviour mode picks. Mode 0 draws a scrollable tab row from the
 * state's tab list and current index, mode 1 calls DraneRenComposablesKt.Sheet, and any other mode
 * calls DraneRenComposablesKt.Content. All three get the same state, archiveQuery and onAction.
 * invoke takes a composer and an int of changed flags and always returns Unit.
 */
package draneren;

import app.results.ResultForwarder;
import app.tabs2.TabsKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListSectionContent implements Function2 {
    /**
     * Fixed at construction: the three-argument constructor sets 0, and the five-argument one uses
     * its last int.
     */
    public final int mode;
    public final DraneRenScreenState state;
    public final q0.z_2 archiveQuery;
    public final Function1 onAction;

    public ListSectionContent(DraneRenScreenState draneRenScreenState, q0.z_2 viewState, Function1 function1) {
        this.mode = 0;
        this.state = draneRenScreenState;
        this.archiveQuery = viewState;
        this.onAction = function1;
    }

    /**
     * The first int argument is not stored; only i2 sets the mode.
     */
    public ListSectionContent(DraneRenScreenState draneRenScreenState, q0.z_2 viewState, Function1 function1, int i, int i2) {
        this.mode = i2;
        this.state = draneRenScreenState;
        this.archiveQuery = viewState;
        this.onAction = function1;
    }

    @Override
    public final Object invoke(Object a11, Object a12) {
        switch (this.mode) {
            case 0: {
                r1.l_2 composer = (r1.l_2) a11;
                int changedFlags = ((Number) a12).intValue();
                // With flags 2, the two arguments passed are 0 and false; any other value in the
                // low two bits passes true as the second argument.
                if (((r1.g0_2) composer).O(changedFlags & 1, (changedFlags & 3) != 2)) {
                    List list = this.state.currentTabList;
                    int currentIndex = this.state.currentIndex;
                    Function1 onAction = this.onAction;
                    boolean zChanged = ((r1.g0_2) composer).f(onAction);
                    Object objRememberedValue = ((r1.g0_2) composer).L();
                    Object objAsFunction = objRememberedValue;
                    // The tab click callback wraps onAction in a ResultForwarder. It is replaced
                    // only when the onAction check is true or the slot holds r1.k_2.a; otherwise
                    // the stored one is reused.
                    if (zChanged || objRememberedValue == r1.k_2.a) {
                        Object resultForwarder = new ResultForwarder(onAction, 9);
                        ((r1.g0_2) composer).i0(resultForwarder);
                        objAsFunction = resultForwarder;
                    }
                    // The tab list and index are read from state on each pass and passed with
                    // archiveQuery and the remembered click callback.
                    TabsKt.ScrollableTabRow(list, currentIndex, this.archiveQuery, null, 0L, 0L, false, 0L, 0L, 0L, 0L, (Function1) objAsFunction, composer, 0, 0, 2040);
                } else {
                    ((r1.g0_2) composer).R();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                r1.l_2 composer2 = (r1.l_2) a11;
                ((Number) a12).intValue();
                // Modes 1 and 2 ignore the incoming flags and pass the result of r1.f_2.G(1) as
                // the called composable's final argument.
                int iCurrentKey = r1.f_2.G(1);
                DraneRenComposablesKt.Sheet(this.state, this.archiveQuery, this.onAction, composer2, iCurrentKey);
                break;
            }
            default: {
                r1.l_2 composer3 = (r1.l_2) a11;
                ((Number) a12).intValue();
                int iCurrentKey2 = r1.f_2.G(1);
                DraneRenComposablesKt.Content(this.state, this.archiveQuery, this.onAction, composer3, iCurrentKey2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
