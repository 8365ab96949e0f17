/*
 * Restart lambda that re-renders either the season screen's state content (kind 0) or its content
 * body (any other kind), using the captured tab state, transition and action callback. Both
 * branches pass a fixed mask of 1, because the constructor's changedFlags is not kept.
 */
package app.events.ui;

import app.functions.Function2;
import app.runtime.Composer;
import app.runtime.ComposerKt;
import app.transition.ScreenTransition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SectionContentWrapper implements Function2 {
    public final int kind;
    public final RacingTabScreenState modifier;
    public final ScreenTransition state;
    public final Function1 onAction;

    public SectionContentWrapper(RacingTabScreenState modifier, ScreenTransition state, Function1 onAction, int changedFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.state = state;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (this.kind) {
            case 0:
                SeasonScreens.StateContent(this.modifier, this.state, this.onAction, composer, ComposerKt.updateChangedFlags(1));
                break;
            default:
                SeasonScreens.ContentBody(this.modifier, this.state, this.onAction, composer, ComposerKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
