package app.tabs2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.functions.Function2;

import app.ui.Modifier2;

import app.runtime.Composer;
import app.runtime.ComposerKt;

/**
 * Restart callback that calls IconTab again with the captured arguments.
 */
public final class LayoutRedraw implements Function2 {
    public final Modifier2 tabs;
    public final int onTabSelected;
    public final boolean animationController;
    public final long third;
    public final long onClick;
    public final Function0 composer;
    public final int changedFlags;
    public final int first;

    public LayoutRedraw(Modifier2 tabs, int onTabSelected, boolean animationController, long third, long onClick, Function0 composer, int changedFlags, int first) {
        this.tabs = tabs;
        this.onTabSelected = onTabSelected;
        this.animationController = animationController;
        this.third = third;
        this.onClick = onClick;
        this.composer = composer;
        this.changedFlags = changedFlags;
        this.first = first;
    }

    @Override
    public final Object invoke(Object composer, Object first) {
        Composer composer2 = (Composer) composer;
        // The captured change flags are passed with the force bit, so the restarted Tab call always runs its body.
        int result = ComposerKt.updateChangedFlags(this.changedFlags | 1);
        TabsKt.IconTab(this.tabs, this.onTabSelected, this.animationController, this.third, this.onClick, this.composer, composer2, result, this.first);
        return Unit.INSTANCE;
    }
}
