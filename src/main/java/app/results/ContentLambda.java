/*
 * Packs three composable callbacks into one two-argument class selected by classId. Each instance
 * carries the standings state, the animation controller and a Function1. The three-argument
 * constructor always yields classId 1; the five-argument one takes the id directly.
 */
package app.results;

import app.tabs2.TabsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ui.animation.z_2;

import r1.g0_2;

// classId 0 and 2 restart SelectedContent and ScaffoldContent; 1 draws the tab row.
public final class ContentLambda implements nf0.n {
    public final int classId;
    public final Function1 function;
    public final ResultsStandingsScreenState state;
    public final z_2 animationController;

    public ContentLambda(ResultsStandingsScreenState resultsStandingsScreenState, z_2 animationController, Function1 function1) {
        this.classId = 1;
        this.state = resultsStandingsScreenState;
        this.animationController = animationController;
        this.function = function1;
    }

    /**
     * The changed argument is not stored, so the restart cases later rebuild their flags instead
     * of reusing it.
     */
    public ContentLambda(ResultsStandingsScreenState resultsStandingsScreenState, z_2 animationController, Function1 function1, int changed, int id) {
        this.classId = id;
        this.state = resultsStandingsScreenState;
        this.animationController = animationController;
        this.function = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                r1.l_2 composer = (r1.l_2) obj;
                ((Integer) obj2).getClass();
                // The incoming Integer is only null-checked. The flags passed on come from
                // r1.f_2.G(1), not from the caller.
                int updateChangedFlags = r1.f_2.G(1);
                ResultsStandingsScreenState resultsStandingsScreenState = this.state;
                z_2 animationController2 = this.animationController;
                Function1 function1 = this.function;
                ComposeScreensKt.SelectedContent(resultsStandingsScreenState, animationController2, function1, composer, updateChangedFlags);
                break;
            case 1:
                r1.l_2 composer2 = (r1.l_2) obj;
                int intValue = ((Integer) obj2).intValue();
                boolean z = true;
                // The body is skipped when the low two bits equal 2. For example, intValue 2
                // skips, while 3 or 0 draws.
                if ((intValue & 3) == 2) {
                    z = false;
                }
                g0_2 composerImpl = (g0_2) composer2;
                if (composerImpl.O(intValue & 1, z)) {
                    List tabs = this.state.currentTabList;
                    int i = this.state.currentIndex;
                    Function1 function12 = this.function;
                    boolean changed = composerImpl.f(function12);
                    Object rememberedValue = composerImpl.L();
                    if (changed || rememberedValue == r1.k_2.a) {
                        // ResultForwarder wraps the Function1 and is rebuilt only when that
                        // function changes. The tab row gets the tabs and index from state and
                        // shares the pager's controller.
                        rememberedValue = new ResultForwarder(function12, 0);
                        composerImpl.i0(rememberedValue);
                    }
                    TabsKt.ScrollableTabRow(tabs, i, this.animationController, null, 0L, 0L, false, 0L, 0L, 0L, 0L, (Function1) rememberedValue, composer2, 0, 0, 2040);
                } else {
                    composerImpl.R();
                }
                return Unit.INSTANCE;
            default:
                r1.l_2 composer3 = (r1.l_2) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = r1.f_2.G(1);
                ResultsStandingsScreenState resultsStandingsScreenState2 = this.state;
                z_2 animationController3 = this.animationController;
                Function1 function13 = this.function;
                ComposeScreensKt.ScaffoldContent(resultsStandingsScreenState2, animationController3, function13, composer3, updateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
