package app.splash;

import app.account.ComposeSlotLambda;
import app.bridge.DispatchLambda;
import app.home.widgets.ActionFunction;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import mw.d_2;
import scaffold.EventQueue;
import androidx.navigation.NavHostController;

public abstract class SplashScreen {
    public static final ComposableLambda splashState = new ComposableLambda(new ComposeSlotLambda(5), false, -1909433218);

    public static final void SplashScreen(Modifier modifier, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1577003193);
        // Bits 1 and 2 are always set, so both checks below depend only on bit 0 of changed. For
        // example, 0 gives flags 6, passing 0 and false, while 1 gives flags 7, passing 1 and
        // true.
        int flags = changed | 6;
        if (((flags & 3) != 2 || !composerImpl.getSkipping())) {
            NavHostController modalScreen = (NavHostController) composerImpl.consume(EventQueue.local);
            String route = SplashRoute.INSTANCE.buildRoute();
            Object remembered = composerImpl.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new ActionFunction(21);
                composerImpl.updateRememberedValue(remembered);
            }
            Function1 function1 = (Function1) remembered;
            Modifier.Companion companion = Modifier.Companion;
            d_2.h(modalScreen, route, companion, function1, composerImpl, 805306752, 504);
            // After this branch runs, the restart lambda below receives Modifier.Companion instead of the
            // caller's modifier.
            modifier = companion;
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DispatchLambda(modifier, changed, 3));
        }
    }
}
