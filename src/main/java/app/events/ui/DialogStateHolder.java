/*
 * Restart lambda that re-renders the empty-season message with the stored visibility flag.
 */
package app.events.ui;

import app.functions.Function2;
import app.runtime.Composer;
import app.runtime.ComposerKt;

import kotlin.Unit;

public final class DialogStateHolder implements Function2 {
    public final boolean isVisible;

    public DialogStateHolder(boolean visible, int changedFlags) {
        this.isVisible = visible;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The mask is fixed at 1 and is not taken from the constructor's changedFlags.
        SeasonScreens.EmptySeasonMessage(this.isVisible, composer, ComposerKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
