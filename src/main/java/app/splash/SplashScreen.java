package app.splash;

import app.account.ComposeSlotLambda;
import app.bridge.DispatchLambda;
import app.home.widgets.ActionFunction;
import b2.g_2;
import i2.p_2;
import i2.s_2;
import kotlin.jvm.functions.Function1;
import mw.d_2;
import r1.g0_2;
import r1.k_2;
import r1.l_2;
import r1.n1_2;
import scaffold.EventQueue;
import t9.f0_2;

public abstract class SplashScreen {
    public static final g_2 splashState = new g_2(new ComposeSlotLambda(5), false, -1909433218);

    public static final void SplashScreen(s_2 modifier, l_2 composer, int changed) {
        g0_2 composerImpl = (g0_2) composer;
        composerImpl.Z(1577003193);
        // Bits 1 and 2 are always set, so both checks below depend only on bit 0 of changed. For
        // example, 0 gives flags 6, passing 0 and false, while 1 gives flags 7, passing 1 and
        // true.
        int flags = changed | 6;
        if (composerImpl.O(flags & 1, (flags & 3) != 2)) {
            f0_2 modalScreen = (f0_2) composerImpl.j(EventQueue.local);
            String route = SplashRoute.INSTANCE.buildRoute();
            Object remembered = composerImpl.L();
            if (remembered == k_2.a) {
                remembered = new ActionFunction(21);
                composerImpl.i0(remembered);
            }
            Function1 function1 = (Function1) remembered;
            p_2 companion = p_2.a;
            d_2.h(modalScreen, route, companion, function1, composerImpl, 805306752, 504);
            // After this branch runs, the restart lambda below receives p_2.a instead of the
            // caller's modifier.
            modifier = companion;
        } else {
            composerImpl.R();
        }
        n1_2 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new DispatchLambda(modifier, changed, 3);
        }
    }
}
