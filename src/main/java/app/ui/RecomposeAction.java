/*
 * Two-argument callback that ScopedCollector.showContent stores on its recompose scope, so a later
 * invoke re-enters showContent with the same content. Both modes do the same work and return Unit;
 * mode 0 comes from the early-return path and mode 1 from the normal path. The changed value
 * passed is always r1.f_2.G(7), not the one showContent first received.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.functions.n;

import r1.l_2;

public final class RecomposeAction implements n {
    public final int mode;
    public final ScopedCollector owner;
    public final Function0 content;

    public RecomposeAction(ScopedCollector scopedCollector, Function0 function0, int i, int i7) {
        this.mode = i7;
        this.owner = scopedCollector;
        this.content = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                l_2 composer = (l_2) obj;
                ((Integer) obj2).intValue();
                final int changed = r1.f_2.G(7);
                this.owner.showContent(this.content, composer, changed);
                break;
            }
            default: {
                l_2 composer = (l_2) obj;
                ((Integer) obj2).intValue();
                final int changed = r1.f_2.G(7);
                this.owner.showContent(this.content, composer, changed);
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
