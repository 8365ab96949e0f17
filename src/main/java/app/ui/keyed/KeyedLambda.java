package app.ui.keyed;

import kotlin.Unit;

import app.functions.n;

import r1.f_2;
import r1.l_2;

public final class KeyedLambda implements n {
    public final long key;

    public KeyedLambda(long j, int i) {
        this.key = j;
    }

    @Override
    public final Object invoke(Object key, Object obj) {
        l_2 composer = (l_2) key;
        ((Integer) obj).getClass();
        // Always passes f_2.G(1). The constructor's int and the invoked Integer are not used.
        int changed2 = f_2.G(1);
        jh0.l_2.d(this.key, composer, changed2);
        return Unit.INSTANCE;
    }
}
