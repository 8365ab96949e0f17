/*
 * Builds either a SessionBundle (kind 0) or a p0_2 (kind 1) from five stored providers. The two
 * constructors put their arguments into the same five fields in different orders, so a field's
 * name does not tell which dependency it holds. get reads the fields in the order the chosen
 * constructor assigned them.
 */
package app.session;

import y40.c1_2;
import y40.p0_2;

public final class ProviderFactory implements a50.b_2 {
    public final int kind;
    public final we0.a_2 dispatcherProvider;
    public final we0.a_2 scopeProvider;
    public final a50.d_2 clockProvider;
    public final we0.a_2 logProvider;
    public final we0.a_2 preferencesProvider;

    /**
     * Kind 0 constructor: get passes the values from dispatcher, scope, log, preferences and
     * clock, in that order, to SessionBundle.
     */
    public ProviderFactory(a50.d_2 componentFactoryB, a50.c_2 componentFactoryA, a50.d_2 componentFactoryB2, a50.d_2 componentFactoryB3, a50.d_2 componentFactoryB4) {
        this.kind = 0;
        this.dispatcherProvider = componentFactoryB;
        this.scopeProvider = componentFactoryA;
        this.logProvider = componentFactoryB2;
        this.preferencesProvider = componentFactoryB3;
        this.clockProvider = componentFactoryB4;
    }

    /**
     * Kind 1 constructor: the first argument has to be an a50.c_2, because get reads its b field
     * directly instead of calling get on it.
     */
    public ProviderFactory(a50.c_2 componentFactoryA, a50.c_2 componentFactoryA2, a50.d_2 componentFactoryB, a50.d_2 componentFactoryB2, a50.c_2 componentFactoryA3) {
        this.kind = 1;
        this.preferencesProvider = componentFactoryA;
        this.dispatcherProvider = componentFactoryA2;
        this.scopeProvider = componentFactoryB;
        this.clockProvider = componentFactoryB2;
        this.logProvider = componentFactoryA3;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new SessionBundle((c1_2) this.dispatcherProvider.get(), (k40.d_2) this.scopeProvider.get(), (y40.b_2) this.logProvider.get(), (HeldCampaign) this.preferencesProvider.get(), (ReloadService) this.clockProvider.get());
            default:
                // The first p0_2 argument is the b field of preferencesProvider itself, not a
                // value fetched through get.
                return new p0_2((z20.f_2) ((a50.c_2) this.preferencesProvider).b, (k40.d_2) this.dispatcherProvider.get(), (SessionPair) this.scopeProvider.get(), (y40.l_2) this.clockProvider.get(), (cf0.i_2) this.logProvider.get());
        }
    }
}
