/*
 * Runs one of two bodies, chosen by kind, which is fixed by the constructor used. Kind 0 casts its
 * fields back to a navigator, controller and state holder and calls
 * ArgumentResolver.ToolbarActions. Kind 1 passes subject, number, holder and payload to p0.q_2.b.
 * The fields are typed Object so one class can carry either set.
 */
package app.modal.feature;

import kotlin.Unit;

import app.actions.ArgumentResolver;
import app.navigation.ModalNavigator;

public final class ToolbarRenderer implements nf0.n {
    // Selects which of the two bodies runs.
    public final int kind;
    public final Object subject;
    public final int number;
    public final Object holder;
    public final Object payload;
    public final int flags;

    /**
     * Sets kind 1. Here flags is the value whose bit 0 is forced on through r1.f_2.G, and number
     * is passed unchanged.
     */
    public ToolbarRenderer(Object subject, int number, p0.t0_2 holder, b2.g_2 payload, int flags) {
        this.kind = 1;
        this.subject = subject;
        this.number = number;
        this.holder = holder;
        this.payload = payload;
        this.flags = flags;
    }

    /**
     * Sets kind 0. Here number is the value passed through r1.f_2.G with bit 0 set, and flags is
     * passed unchanged.
     */
    public ToolbarRenderer(ModalNavigator subject, ToolbarController holder, r1.v0_2 payload, int number, int flags) {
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
                r1.v0_2 state = (r1.v0_2)this.payload;
                r1.l_2 composer = (r1.l_2)composerArg;
                ArgumentResolver.ToolbarActions(navigator, controller, state, composer, r1.f_2.G(this.number | 1), this.flags);
                break;
            }
            default: {
                p0.t0_2 items = (p0.t0_2)this.holder;
                b2.g_2 content = (b2.g_2)this.payload;
                r1.l_2 composer = (r1.l_2)composerArg;
                int changed = r1.f_2.G(this.flags | 1);
                p0.q_2.b(this.subject, this.number, items, content, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
