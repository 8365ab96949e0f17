package app.norrirel;


import app.coroutine3.ComposableLambdaDispatcher;

import app.navigation2.NavRouteContent;

import app.recompose.RestartCallback;

import content.defaults.RaceCentreDestination;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared composable content for the live blog. The four caches are built once, when the class
 * loads.
 */
public abstract class SelriTiaComposables {
    public static final ComposableLambda firstCache;
    public static final ComposableLambda secondCache;
    public static final ComposableLambda thirdCache;
    public static final ComposableLambda fourthCache;

    public static final int ZERO_INDEX = 0;
    public static final int ZERO_OFFSET;

    public static final void showSelriTiaContent(RaceCentreDestination destination, Composer composer, int changed) {
        int flags = changed;
        Composer impl = (Composer) composer;
        impl.startRestartGroup(-242530770);
        // Bit 4 or bit 2 is merged into the caller's flags. For example, changed 0 gives selector
        // 4 or 2.
        int selector = (impl.changed(destination) ? 4 : 2) | flags;
        // Only the value 2 in the low two bits skips composition. Selector 2 skips and selector 4
        // composes.
        boolean shouldCompose = (selector & 3) != 2;
        if ((shouldCompose || !impl.getSkipping())) {
            // Because & binds tighter than |, the expression is 0x6030 | (selector & 0xE).
            com.bumptech.glide.UiHelperUtils.MainScreen(destination, true, false, false, firstCache, impl, 0x6030 | selector & 0xE, 12);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            // Re-invoked with the same arguments on recomposition
            scope.updateScope(new RestartCallback(destination, changed, 21));
        }
    }

    static {
        ZERO_OFFSET = 0;
        // Every call of showSelriTiaContent reuses this single cache instance.
        firstCache = ComposableLambdaKt.composableLambdaInstance(-1861950805, false, new NavRouteContent(6));
        secondCache = ComposableLambdaKt.composableLambdaInstance(1851234016, false, new ComposableLambdaDispatcher(8));
        thirdCache = ComposableLambdaKt.composableLambdaInstance(27854650, false, new ComposableLambdaDispatcher(9));
        fourthCache = ComposableLambdaKt.composableLambdaInstance(-717160617, false, new ComposableLambdaDispatcher(10));
    }
}
