package app.analytics3;

import app.util2.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ParamForwardingLambda implements Function2 {
    public final int kind;
    public final Object arg;
    public final Function0 content;
    public final int flags;

    /**
     * This constructor always sets kind 1 and drops its third argument.
     */
    public ParamForwardingLambda(Object obj, Function0 function0, int ignored, int flags) {
        this.kind = 1;
        this.content = function0;
        this.flags = flags;
        this.arg = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                // Kind 0 ORs 1 into flags. Kind 1 uses a fixed 1 and passes flags as the last
                // argument.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AppUtils.TrackEventComposable(this.arg, this.content, composer, changed);
                break;
            default:
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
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
