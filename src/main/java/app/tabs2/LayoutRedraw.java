package app.tabs2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;


/**
 * Restart callback that calls Tab again with the captured arguments.
 */
public final class LayoutRedraw implements Function2 {
    public final Modifier tabs;
    public final int onTabSelected;
    public final boolean animationController;
    public final long third;
    public final long onClick;
    public final Function0 composer;
    public final int first;

    public LayoutRedraw(Modifier tabs, int onTabSelected, boolean animationController, long third, long onClick, Function0 composer, int changedFlags, int first) {
        this.tabs = tabs;
        this.onTabSelected = onTabSelected;
        this.animationController = animationController;
        this.third = third;
        this.onClick = onClick;
        this.composer = composer;
        this.first = first;
    }

    @Override
    public final Object invoke(Object composer, Object first) {
        Composer composer2 = (Composer) composer;
        // Only the force bit is passed, so the restarted Tab call always runs its body.
        int result = RecomposeScopeImplKt.updateChangedFlags(1);
        TabsKt.Tab(this.tabs, this.onTabSelected, this.animationController, this.third, this.onClick, this.composer, composer2, result, this.first);
        return Unit.INSTANCE;
    }
}
