/*
 * Restart lambda for the events screen. It re-renders either the error dialogs (kind 0) or the
 * content scaffold (any other kind), passing the captured racing state, animation controller and
 * action callback. The int argument is ignored.
 */
package app.events.ui;

import app.functions.Function2;
import app.runtime.Composer;
import app.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ui.animation.AnimationController;

public final class DialogContentWrapper implements Function2 {
    public final int kind;
    public final RacingScreenState state;
    public final AnimationController dispatcher;
    public final Function1 onAction;
    public final int changedFlags;

    public DialogContentWrapper(RacingScreenState state, AnimationController dispatcher, Function1 onAction, int changedFlags, int kind) {
        this.kind = kind;
        this.state = state;
        this.dispatcher = dispatcher;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (this.kind) {
            case 0:
                // Both branches convert the saved mask with its lowest bit forced on, so a saved 4
                // is converted as 5.
                EventsScreenKt.ErrorDialogs(this.state, this.dispatcher, this.onAction, composer, ComposerKt.updateChangedFlags(this.changedFlags | 1));
                break;
            default:
                EventsScreenKt.ContentScaffold(this.state, this.dispatcher, this.onAction, composer, ComposerKt.updateChangedFlags(this.changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
