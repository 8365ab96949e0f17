/*
 * Restart block for two composables, chosen by which constructor built it: variant 0 replays
 * LoadingSpinner and variant 1 replays ViewUtils.IconWithLabel. Each invoke reads the incoming
 * change value but not uses it. Instead it ORs 1 into the stored flags before passing them through
 * updateChangedFlags.
 */
package ui.spinner;

import app.functions.Function2;
import app.ui.helpers.ViewUtils;
import modifier.Modifier2;
import runtime.Composer;
import runtime.ComposerKt;

import kotlin.Unit;

public final class SpinnerRenderer implements Function2 {
    public final int variant;
    public final Modifier2 modifier;
    /**
     * Holds a size only for variant 1; for variant 0 it carries LoadingSpinner's original
     * changedFlags.
     */
    public final int spinnerSize;
    public final long color;
    /**
     * For variant 0 this carries LoadingSpinner's defaultsBitmask, which is passed back unchanged.
     */
    public final int changedFlags;

    public SpinnerRenderer(Modifier2 modifier, int spinnerSize, long color, int changedFlags) {
        this.variant = 1;
        this.modifier = modifier;
        this.spinnerSize = spinnerSize;
        this.color = color;
        this.changedFlags = changedFlags;
    }

    /**
     * Built by LoadingSpinner with its modifier, color, changedFlags and defaultsBitmask. invoke
     * feeds them back in that order of roles, so the argument order here must match.
     */
    public SpinnerRenderer(Modifier2 modifier, long color, int size, int changedFlags) {
        this.variant = 0;
        this.modifier = modifier;
        this.color = color;
        this.spinnerSize = size;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                Composer composer2 = (Composer) composer;
                ((Number) changed).intValue();
                // The original changedFlags, stored in spinnerSize, get bit 1 set before being
                // passed as LoadingSpinner's first argument.
                LoadingSpinnerKt.LoadingSpinner(ComposerKt.updateChangedFlags(spinnerSize | 1), changedFlags, color, modifier, composer2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composer;
                ((Number) changed).intValue();
                // In variant 1 the stored changedFlags get bit 1, and spinnerSize is passed
                // through unchanged.
                int updatedChanged = ComposerKt.updateChangedFlags(changedFlags | 1);
                ViewUtils.IconWithLabel(spinnerSize, updatedChanged, color, modifier, composer3);
                return Unit.INSTANCE;
        }
    }
}
