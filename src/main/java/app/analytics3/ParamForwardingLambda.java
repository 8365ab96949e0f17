/*
 * Replays one of two tracking composables, using a captured argument and content lambda, when
 * invoked with a composer. The int second argument is unboxed and then ignored.
 */
package app.analytics3;

import app.util2.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.functions.n;

import r1.f_2;
import r1.l_2;

public final class ParamForwardingLambda implements n {
    public final int kind;
    public final Object arg;
    public final Function0 content;
    public final int flags;

    /**
     * Builds kind 1. The third int is accepted but not stored, so only flags reaches the call.
     */
    public ParamForwardingLambda(Object obj, Function0 function0, int ignored, int flags) {
        this.kind = 1;
        this.content = function0;
        this.flags = flags;
        this.arg = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                int changed = f_2.G(this.flags | 1);
                AppUtils.TrackEventComposable(this.arg, this.content, composer, changed);
                break;
            default:
                // Kind 1 passes the fixed value 1 through f_2.G and forwards flags as a separate
                // last argument. Kind 0 instead ORs flags with 1.
                int changed2 = f_2.G(1);
                AppUtils.TrackScreenComposable(this.arg, this.content, composer, changed2, this.flags);
                break;
        }
        return Unit.INSTANCE;
    }

    public ParamForwardingLambda(Object obj, Function0 function0, int flags) {
        this.kind = 0;
        this.arg = obj;
        this.content = function0;
        this.flags = flags;
    }
}
