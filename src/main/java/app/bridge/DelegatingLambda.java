/*
 * Wraps one screen-level composable call as a two-argument function object. The constructor
 * captures a target, a boolean, an int and a kind selector, and invoke routes to one of five
 * composables by kind. Each branch casts the captured target to the type its composable expects,
 * so kind and target type must agree or invoke throws ClassCastException. The first invoke
 * argument is cast to r1.l_2 and handed on, while the second must be a non-null Integer whose
 * value is read and discarded.
 */
package app.bridge;

import app.events.ui.SeasonScreens;
import app.events.ui.BaseRacingViewModel;

import draneren.DraneRenContent;
import draneren.WidgetViewModel;

import app.results2.ResultsViewModel;
import app.results2.ResultsScreenKt;

import app.ui.standings.StandingsViewModel;
import app.ui.standings.StandingsContentKt;

import app.placeholder.Placeholder;

import kotlin.Unit;

public final class DelegatingLambda implements nf0.n {
    /**
     * The runtime type must match the branch chosen by kind: Placeholder for 0,
     * BaseRacingViewModel for 1, WidgetViewModel for 2, ResultsViewModel for 3, and
     * StandingsViewModel otherwise.
     */
    public final Object $delegate;
    public final boolean $innerPadding;
    public final int $$changed;
    /**
     * Taken from the constructor's last argument; any value outside 0 to 3, negatives included,
     * goes to the StandingsViewModel branch.
     */
    public final int kind;

    public DelegatingLambda(Object fn, boolean z10, int i10, int i11) {
        this.kind = i11;
        this.$delegate = fn;
        this.$innerPadding = z10;
        this.$$changed = i10;
    }

    @Override // nf0.n
    public final Object invoke(Object obj, Object obj2) {
        // Every branch sets bit 0 of $$changed, passes that through G, and calls its composable
        // with target, $innerPadding, composer and the result; for example, a $$changed of 6
        // becomes 7 before G sees it.
        switch (this.kind) {
            case 0:
                Placeholder placeholder = (Placeholder) this.$delegate;
                r1.l_2 composer = (r1.l_2) obj;
                ((Integer) obj2).intValue();
                ApplyAlarmPreferencesContinuation.PlaceholderContent(placeholder, this.$innerPadding, composer, r1.f_2.G(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                BaseRacingViewModel baseRacingViewModel = (BaseRacingViewModel) this.$delegate;
                int containerColor = this.$$changed | 1;
                boolean z10 = this.$innerPadding;
                int collect = r1.f_2.G(containerColor);
                r1.l_2 composer2 = (r1.l_2) obj;
                ((Integer) obj2).intValue();
                SeasonScreens.ScreenContent(baseRacingViewModel, z10, composer2, collect);
                return Unit.INSTANCE;
            case 2:
                WidgetViewModel widgetViewModel = (WidgetViewModel) this.$delegate;
                int containerColor2 = this.$$changed | 1;
                boolean z11 = this.$innerPadding;
                int collect2 = r1.f_2.G(containerColor2);
                r1.l_2 composer3 = (r1.l_2) obj;
                ((Integer) obj2).intValue();
                DraneRenContent.DraneRenScreen(widgetViewModel, z11, composer3, collect2);
                return Unit.INSTANCE;
            case 3:
                ResultsViewModel resultsViewModel = (ResultsViewModel) this.$delegate;
                int containerColor3 = this.$$changed | 1;
                boolean z12 = this.$innerPadding;
                int collect3 = r1.f_2.G(containerColor3);
                r1.l_2 composer4 = (r1.l_2) obj;
                ((Integer) obj2).intValue();
                ResultsScreenKt.ResultsRoute(resultsViewModel, z12, composer4, collect3);
                return Unit.INSTANCE;
            default:
                StandingsViewModel standingsViewModel = (StandingsViewModel) this.$delegate;
                int containerColor4 = this.$$changed | 1;
                boolean z13 = this.$innerPadding;
                int collect4 = r1.f_2.G(containerColor4);
                r1.l_2 composer5 = (r1.l_2) obj;
                ((Integer) obj2).intValue();
                StandingsContentKt.StandingsScreen(standingsViewModel, z13, composer5, collect4);
                return Unit.INSTANCE;
        }
    }
}
