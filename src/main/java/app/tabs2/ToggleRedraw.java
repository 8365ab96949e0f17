/*
 * Restart callback for TabsKt.TabDivider. It captures a modifier, two floats and a long from one
 * call and passes them to TabDivider again with the composer given at restart.
 */
package app.tabs2;

import kotlin.Unit;

import app.functions.Function2;

import app.ui.Modifier2;

import app.runtime.Composer;
import app.runtime.ComposerKt;

public final class ToggleRedraw implements Function2 {
    public final Modifier2 composer;
    public final float onTabSelected;
    public final float animationController;
    public final long first;

    /**
     * The changedFlags argument is accepted but not stored.
     */
    public ToggleRedraw(Modifier2 composer, float onTabSelected, float animationController, long first, int changedFlags) {
        this.composer = composer;
        this.onTabSelected = onTabSelected;
        this.animationController = animationController;
        this.first = first;
    }

    @Override
    public final Object invoke(Object composer, Object first) {
        Composer composer2 = (Composer) composer;
        // The flag word is always 1, since no captured flags are kept, so updateChangedFlags
        // receives 1 on every invoke.
        int result = ComposerKt.updateChangedFlags(1);
        TabsKt.TabDivider(this.composer, this.onTabSelected, this.animationController, this.first, composer2, result);
        return Unit.INSTANCE;
    }
}
