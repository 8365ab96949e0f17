package app.modal.feature;

import kotlin.Unit;

import app.actions.ArgumentResolver;
import app.navigation.ModalNavigator;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

/**
 * One class for two deferred calls. The constructor used fixes kind, and invoke casts the fields
 * back to the types that constructor accepted.
 */
public final class ToolbarRenderer implements Function2 {
    // Selects which of the two bodies runs.
    public final int kind;
    public final Object subject;
    public final int number;
    public final Object holder;
    public final Object payload;
    public final int flags;

    /**
     * kind 1. number is forwarded as is, and flags gets its low bit set when invoked.
     */
    public ToolbarRenderer(Object subject, int number, p0.t0_2 holder, ComposableLambda payload, int flags) {
        this.kind = 1;
        this.subject = subject;
        this.number = number;
        this.holder = holder;
        this.payload = payload;
        this.flags = flags;
    }

    /**
     * kind 0. Unlike kind 1, number gets its low bit set and flags is forwarded as is.
     */
    public ToolbarRenderer(ModalNavigator subject, ToolbarController holder, MutableState payload, int number, int flags) {
        this.kind = 0;
        this.subject = subject;
        this.holder = holder;
        this.payload = payload;
        this.number = number;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0: {
                ModalNavigator navigator = (ModalNavigator)this.subject;
                ToolbarController controller = (ToolbarController)this.holder;
                MutableState state = (MutableState)this.payload;
                Composer composer = (Composer)composerArg;
                // Stored number 6 is passed as 7. The composer argument replaces any stored one.
                ArgumentResolver.ToolbarActions(navigator, controller, state, composer, RecomposeScopeImplKt.updateChangedFlags(this.number | 1), this.flags);
                break;
            }
            // Any kind other than 0 runs this body, though only 1 is ever set.
            default: {
                p0.t0_2 items = (p0.t0_2)this.holder;
                ComposableLambda content = (ComposableLambda)this.payload;
                Composer composer = (Composer)composerArg;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                p0.q_2.b(this.subject, this.number, items, content, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
