/*
 * Composable splash screen that hosts a navigation graph. It takes the nav controller from a
 * composition local and starts the graph at SplashRoute's route pattern. The graph builder is
 * created once and kept across recompositions. After composing, it registers a restart lambda so
 * it can be recomposed with the same modifier.
 */
package app.splash;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.navigation.compose.NavHostKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import locals.LocalsKt;
import onboarding.OnboardingGraphKt;
import androidx.navigation.NavHostController;

public abstract class SplashScreen {
    public static final void SplashScreen(Modifier modifier, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1577003193);
        // Bits 1 and 2 record whether modifier changed since the last composition, unless the
        // caller already supplied that state in changed.
        int flags = changed;
        if ((changed & 6) == 0) {
            flags |= composerImpl.changed(modifier) ? 4 : 2;
        }
        // The body is skipped only when the flags say the modifier is unchanged (low bits equal 2)
        // and the composer allows skipping. For example, changed 0 with an unchanged modifier
        // gives flags 2, so the body is skipped.
        if (((flags & 3) != 2 || !composerImpl.getSkipping())) {
            NavHostController modalScreen = composerImpl.consume(LocalsKt.getLocalNavController());
            String route = SplashRoute.INSTANCE.getRoutePattern();
            Object remembered = composerImpl.rememberedValue();
            // The builder is created only on the first composition, when the slot holds the empty
            // marker. Later compositions reuse the stored function instead of building the graph
            // again.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = OnboardingGraphKt.onboardingGraph();
                composerImpl.updateRememberedValue(remembered);
            }
            Function1 function1 = (Function1) remembered;
            Modifier.Companion companion = Modifier.Companion;
            NavHostKt.NavHost(modalScreen, route, modifier, null, null, null, null, null, null, function1, composerImpl, 805306752, 504);
            // After this branch runs, the restart lambda below receives the caller's modifier.
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            final Modifier restartModifier = modifier;
            // The restart call adds bit 0 to the caller's original changed word before
            // updateChangedFlags, and reuses the captured modifier.
            scope.updateScope((c, i) -> { SplashScreen(restartModifier, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }
}
