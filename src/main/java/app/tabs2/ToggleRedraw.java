package app.tabs2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;


/**
 * Restart callback that calls TabDivider again with the captured modifier, sizes and color.
 */
public final class ToggleRedraw implements Function2 {
    public final Modifier composer;
    public final float onTabSelected;
    public final float animationController;
    public final long first;

    public ToggleRedraw(Modifier composer, float onTabSelected, float animationController, long first, int changedFlags) {
        this.composer = composer;
        this.onTabSelected = onTabSelected;
        this.animationController = animationController;
        this.first = first;
    }

    @Override
    public final Object invoke(Object composer, Object first) {
        Composer composer2 = (Composer) composer;
        // Only the force bit is passed, so the restarted call always runs its body.
        int result = RecomposeScopeImplKt.updateChangedFlags(1);
        TabsKt.TabDivider(this.composer, this.onTabSelected, this.animationController, this.first, composer2, result);
        return Unit.INSTANCE;
    }
}
