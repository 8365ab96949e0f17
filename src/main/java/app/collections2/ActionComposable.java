/*
 * Wraps a call to one of two race composables so it can run later with a composer and a change
 * mask. Kind 0 draws the number badge and any other kind draws the title block, each with the
 * stored modifier and two texts.
 */
package app.collections2;

import app.compose.ui.Modifier2;

import kotlin.Unit;

import app.functions.n;

import r1.f_2;
import r1.l_2;

public final class ActionComposable implements n {
    public final int kind;
    public final Modifier2 modifier;
    public final String primaryText;
    public final String secondaryText;

    public ActionComposable(Modifier2 modifier, String primaryText, String secondaryText, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        l_2 composer = (l_2) composerArg;
        ((Integer) changedArg).getClass();
        // Both branches pass the same flags, built from the constant 1 and not from the caller's
        // mask.
        switch (kind) {
            case 0: {
                int flags = f_2.G(1);
                RaceComposables.GpNumberBadge(modifier, this.primaryText, secondaryText, composer, flags);
                break;
            }
            default: {
                int flags = f_2.G(1);
                RaceComposables.GpTitleBlock(modifier, this.primaryText, secondaryText, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
