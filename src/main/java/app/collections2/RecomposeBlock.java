package app.collections2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restarts the separator with the captured arguments when recomposition asks for it.
 */
public final class RecomposeBlock implements Function2 {
    public final boolean dark;
    public final int changed;
    public final int key;

    public RecomposeBlock(boolean dark, int changed, int key) {
        this.dark = dark;
        this.changed = changed;
        this.key = key;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Object obj = composerArg;
        Integer changedValue = ((Integer) changedArg);
        Composer composer = (Composer) obj;
        // Unboxing throws a NullPointerException if changedArg is null. Its value is otherwise
        // ignored.
        changedValue.intValue();
        // Sets the lowest bit of the captured flags before passing them on.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        RaceComposables.Separator(this.dark, composer, flags, this.key);
        return Unit.INSTANCE;
    }
}
