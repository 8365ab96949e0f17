/*
 * Composable-content function that draws a SummaryDetailUiState with its callback through
 * ComposeScreens. kind 0 draws SummaryCard and any other kind draws SummarySection. The mask it
 * passes on is always RecomposeScopeImpl.changed(1).
 */
package app.browse.config;

import app.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import runtime.Composer;
import runtime.RecomposeScopeImpl;

public final class BrowseStateUpdater implements Function2 {
    public final int kind;
    public final Function1 callback;
    public final SummaryDetailUiState target;

    /**
     * Only target, callback and kind are stored.
     */
    public BrowseStateUpdater(SummaryDetailUiState summaryDetailUiState, Function1 function1, int i, int kind) {
        this.kind = kind;
        this.target = summaryDetailUiState;
        this.callback = function1;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Every value other than 0 takes the default branch, for example kind 1 or kind 9.
        switch (kind) {
            case 0:
                intValue = RecomposeScopeImpl.changed(1);
                ComposeScreens.SummaryCard(target, callback, composer, intValue);
                return Unit.INSTANCE;
            default:
                intValue = RecomposeScopeImpl.changed(1);
                ComposeScreens.SummarySection(target, callback, composer, intValue);
                return Unit.INSTANCE;
        }


    }
}
