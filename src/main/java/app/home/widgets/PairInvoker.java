/*
 * Function2 adapter passing two stored strings to one of three UI functions: kind 0 to
 * HomeEventComponents.LabelPair, kind 1 to StandingsComposablesKt.EmptyState, any other to
 * CircuitInfoComposables.InfoRow.
 */
package app.home.widgets;

import app.functions.Function2;

import app.standings2.StandingsComposablesKt;

import app.video.CircuitInfoComposables;

import kotlin.Unit;

import runtime.Composer;
import runtime.RecomposeScopeImpl;

public final class PairInvoker implements Function2 {
    public final String first;
    public final String second;
    public final int kind;

    /**
     * The third int is ignored; the strings keep their order, first then second, in every call.
     */
    public PairInvoker(String first, String second, int i, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                // Kind 0 derives changed flags from 7 while the other two branches use 1; the
                // incoming Integer flag is only type-checked.
                int changed = RecomposeScopeImpl.updateChangedFlags(7);
                HomeEventComponents.LabelPair(this.first, this.second, composer, changed);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int changed2 = RecomposeScopeImpl.updateChangedFlags(1);
                StandingsComposablesKt.EmptyState(this.first, this.second, composer2, changed2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int changed3 = RecomposeScopeImpl.updateChangedFlags(1);
                CircuitInfoComposables.InfoRow(this.first, this.second, composer3, changed3);
                return Unit.INSTANCE;
        }
    }
}
