package app.ui.keyed;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class KeyedLambda implements Function2 {
    public final long key;

    public KeyedLambda(long j, int i) {
        this.key = j;
    }

    @Override
    public final Object invoke(Object key, Object obj) {
        Composer composer = (Composer) key;
        ((Integer) obj).getClass();
        // Always passes RecomposeScopeImplKt.updateChangedFlags(1). The constructor's int and the invoked Integer are not used.
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
        jh0.CommonUtils.INSTANCE.applySystemBarColor(this.key, composer, changed2);
        return Unit.INSTANCE;
    }
}
