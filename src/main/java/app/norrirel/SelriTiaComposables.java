/*
 * Holds four CacheStore instances, built once in the static block, and the composable entry
 * showSelriTiaContent, which uses only the first. The entry checks whether the destination
 * changed, then draws through the first cache or skips. It then registers a restart callback so
 * the same call can run again.
 */
package app.norrirel;

import app.cache.CacheStore;

import app.coroutine3.ComposableLambdaDispatcher;

import app.navigation2.NavRouteContent;

import app.recompose.RestartCallback;

import content.defaults.RaceCentreDestination;

import r1.g0_2;
import r1.l_2;
import r1.n1_2;

public abstract class SelriTiaComposables {
    public static final CacheStore firstCache;
    public static final CacheStore secondCache;
    public static final CacheStore thirdCache;
    public static final CacheStore fourthCache;

    public static final int ZERO_INDEX = 0;
    public static final int ZERO_OFFSET;

    public static final void showSelriTiaContent(RaceCentreDestination destination, l_2 composer, int changed) {
        int flags = changed;
        g0_2 impl = (g0_2) composer;
        impl.Z(-242530770);
        // Bit 4 or bit 2 records whether the destination changed and is merged into the caller's
        // mask. For example, a changed destination with a mask of 0 gives 4, so selector & 3 is 0
        // and shouldCompose is true; an unchanged one gives 2 and false.
        int selector = (impl.f(destination) ? 4 : 2) | flags;
        boolean shouldCompose = (selector & 3) != 2;
        if (impl.O(selector & 1, shouldCompose)) {
            // Only bits 1 to 3 of selector, which hold the destination's change state, are
            // forwarded, together with fixed bits.
            com.bumptech.glide.c_2.f(destination, true, false, false, firstCache, impl, 0x6030 | selector & 0xE, 12);
        } else {
            impl.R();
        }
        n1_2 scope = impl.r();
        if (scope != null) {
            // Re-invoked with the same arguments on recomposition
            scope.d = new RestartCallback(destination, changed, 21);
        }
    }

    static {
        ZERO_OFFSET = 0;
        // Every call of showSelriTiaContent reuses this single cache instance.
        firstCache = new CacheStore(new NavRouteContent(6), false, -1861950805);
        secondCache = new CacheStore(new ComposableLambdaDispatcher(8), false, 1851234016);
        thirdCache = new CacheStore(new ComposableLambdaDispatcher(9), false, 27854650);
        fourthCache = new CacheStore(new ComposableLambdaDispatcher(10), false, -717160617);
    }
}
