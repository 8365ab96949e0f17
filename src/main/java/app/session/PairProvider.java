/*
 * Builds one of two objects from two stored providers, depending on kind. Kind 0 pairs two
 * SessionSettings into a SessionPair; any other kind combines a c1_2 and a d1_2 into a q0_2. Each
 * get call asks both providers again and builds a new object.
 */
package app.session;

import y40.c1_2;
import y40.d1_2;
import y40.q0_2;

public final class PairProvider implements a50.b_2 {
    public final int kind;
    public final we0.a_2 firstProvider;
    public final a50.d_2 secondProvider;

    /**
     * The third argument is the kind; the first two are stored in order.
     */
    public PairProvider(a50.d_2 componentFactoryB, a50.d_2 componentFactoryB2, int i) {
        this.kind = i;
        this.firstProvider = componentFactoryB;
        this.secondProvider = componentFactoryB2;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                SessionSettings firstSettings = (SessionSettings) this.firstProvider.get();
                SessionSettings secondSettings = (SessionSettings) this.secondProvider.get();
                return new SessionPair(firstSettings, secondSettings);

            default:
                return new q0_2((c1_2) this.firstProvider.get(), (d1_2) this.secondProvider.get());
        }
    }
}
