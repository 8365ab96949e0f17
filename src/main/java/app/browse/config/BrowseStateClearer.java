/*
 * Composable-content function that draws a GpDetailUiState with its callback through
 * ComposeScreens. kind 0 draws GpDetailCard and any other kind draws GpDetailSection. The mask it
 * passes on is always RecomposeScopeImpl.changed(1).
 */
package app.browse.config;

import app.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import runtime.Composer;
import runtime.RecomposeScopeImpl;

public final class BrowseStateClearer implements Function2 {
    public final int kind;
    public final Function1 callback;
    public final GpDetailUiState target;

    /**
     * Only target, callback and kind are stored.
     */
    public BrowseStateClearer(GpDetailUiState gpDetailUiState, Function1 function1, int i, int kind) {
        this.kind = kind;
        this.target = gpDetailUiState;
        this.callback = function1;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Every value other than 0 takes the default branch, for example kind 1 or kind 5.
        switch (kind) {
            case 0:
                intValue = RecomposeScopeImpl.changed(1);
                ComposeScreens.GpDetailCard(target, callback, composer, intValue);
                return Unit.INSTANCE;
            default:
                intValue = RecomposeScopeImpl.changed(1);
                ComposeScreens.GpDetailSection(target, callback, composer, intValue);
                return Unit.INSTANCE;
        }


    }
}
