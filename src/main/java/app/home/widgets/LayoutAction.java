/*
 * Function2 adapter that renders a stored event bar model with a stored modifier, through
 * EventUi.EventRow for kind 0 or HomeEventComponents.EventCard for any other kind.
 */
package app.home.widgets;

import app.functions.Function2;

import app.home.model.EventBarModel;

import kotlin.Unit;

import modifier.Modifier2;

import runtime.Composer;
import runtime.RecomposeScopeImpl;

public final class LayoutAction implements Function2 {
    public final EventBarModel source;
    public final int kind;
    public final Modifier2 target;

    /**
     * The third int is ignored; only kind decides the branch.
     */
    public LayoutAction(Modifier2 target, EventBarModel source, int i, int kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                // Both branches derive changed flags from 65; the incoming Integer flag is only
                // type-checked.
                int changed = RecomposeScopeImpl.updateChangedFlags(65);
                EventUi.EventRow(this.target, this.source, composer, changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int changed2 = RecomposeScopeImpl.updateChangedFlags(65);
                HomeEventComponents.EventCard(this.target, this.source, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
