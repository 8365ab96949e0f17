package app.collections2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;


public final class ActionComposable implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final String primaryText;
    public final String secondaryText;

    /**
     * The changed argument is not stored. Both branches always pass flags built from 1.
     */
    public ActionComposable(Modifier modifier, String primaryText, String secondaryText, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Kind 0 draws the number badge. Any other kind, negative ones included, draws the title
        // block with the same texts.
        switch (kind) {
            case 0: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                RaceComposables.GpNumberBadge(modifier, this.primaryText, secondaryText, composer, flags);
                break;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                RaceComposables.GpTitleBlock(modifier, this.primaryText, secondaryText, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
