/*
 * Delays one of two list-rendering calls until it is invoked with a composer. Kind 0 forwards
 * items and onAction to com.bumptech.glide.c_2.g, and any other kind forwards them to
 * CommonUtils.itemsWeightRow; both calls receive changedFlags OR-ed with 1 and passed through
 * f_2.G.
 */
package bravator.composables;

import app.util3.CommonUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.functions.n;

import r1.f_2;
import r1.l_2;

public final class WallContentRenderer implements n {

    public final int kind;

    public final List items;

    public final Function1 onAction;

    public final int changedFlags;

    public WallContentRenderer(Function1 onAction, int changedFlags, int kind, List items) {
        this.kind = kind;
        this.items = items;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is never read. The composer is cast once here and shared by both
        // branches.
        l_2 composer = (l_2) obj;
        switch (this.kind) {
            case 0:
                {
                    int flags = f_2.G(this.changedFlags | 1);
                    com.bumptech.glide.c_2.g(this.items, this.onAction, composer, flags);
                    break;
                }
            default:
                {
                    int flags = f_2.G(this.changedFlags | 1);
                    CommonUtils.itemsWeightRow(this.items, this.onAction, composer, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
