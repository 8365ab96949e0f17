package app.ui.keyed;

import kotlin.Unit;

import app.functions.n;

import r1.f_2;
import r1.l_2;

public final class KeyedLambda implements n {
    public final long key;
    public final int changed;

    public KeyedLambda(long j, int i) {
        this.key = j;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object key, Object obj) {
        l_2 composer = (l_2) key;
        ((Integer) obj).getClass();
        // Passes the constructor's changed flags with the force bit. The invoked Integer is not
        // used.
        int changed2 = f_2.G(this.changed | 1);
        jh0.l_2.d(this.key, composer, changed2);
        return Unit.INSTANCE;
    }
}
