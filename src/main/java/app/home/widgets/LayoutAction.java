package app.home.widgets;

import app.functions.Function2;

import app.home.model.EventBarModel;

import kotlin.Unit;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class LayoutAction implements Function2 {
    public final EventBarModel source;
    public final int kind;
    public final Modifier target;

    /**
     * The int before kind is ignored; kind alone chooses the behavior.
     */
    public LayoutAction(Modifier target, EventBarModel source, int i, int kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Kind 0 draws the event row and any other value the event card. Both take changed flags
        // from 65 and ignore the incoming ones.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(65);
                EventUi.EventRow(this.target, this.source, composer, changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(65);
                HomeEventComponents.EventCard(this.target, this.source, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
