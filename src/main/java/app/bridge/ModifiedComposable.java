package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Body that forwards modifier and onClick. Kind 0 calls TextStyles.closeButton, and any other kind
 * calls fh0.b_2.h.
 */
public final class ModifiedComposable
implements Function2 {
    public final int $changed;
    public final int kind;
    public final Modifier modifier;
    public final Function0 onClick;

    public ModifiedComposable(Function0 function0, Modifier modifier, int n, int n2) {
        this.kind = n2;
        this.onClick = function0;
        this.modifier = modifier;
        this.$changed = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int kind = this.kind;
        Composer composer = (Composer)object;
        ((Integer)object2).getClass();
        switch (kind) {
            case 0:
                // Bit 0 is set on the stored changed value before it is passed through G, so 4
                // becomes 5.
                TextStyles.closeButton(RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.modifier, this.onClick, composer);
                break;
            default:
                app.util4.UtilityBase.closedCaptionsHeader(RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.modifier, this.onClick, composer);
                break;
        }
        return Unit.INSTANCE;
    }
}
