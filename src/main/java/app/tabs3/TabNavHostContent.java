/*
 * A two-argument composable function that shows ProgressSection.Companion.TabsScreen with a stored
 * navigation controller. Mode 0 passes the stored callback straight through, with changed flags
 * derived from 1. Mode 1 follows the skip protocol. When it renders, it remembers a Boolean
 * callback that wraps each value in a SetForcedDarkModeAction and forwards it to the stored
 * callback. The three-argument constructor gives mode 0, and the two-argument one gives mode 1.
 */
package app.tabs3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import app.settings.SetForcedDarkModeAction;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TabNavHostContent implements Function2 {
    public final NavHostController navigator;
    public final Function1 onNavigate;
    public final int mode;

    public TabNavHostContent(NavHostController modalNavigator, Function1 function1, int i) {
        this.mode = 0;
        this.navigator = modalNavigator;
        this.onNavigate = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Function1 function1;
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                // A null second argument throws NullPointerException here, before anything is
                // rendered.
                obj2.getClass();
                ProgressSection.Companion.TabsScreen(this.navigator, this.onNavigate, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // forceRun is false only when the low two bits equal 2. With flags 2 the call may
                // skip if the composer is skipping, while flags 0 or 3 always render.
                boolean forceRun = (intValue & 3) != 2;
                int changedBit = intValue & 1;
                Composer composerImpl = composer2;
                if (forceRun || !composerImpl.getSkipping()) {
                    function1 = this.onNavigate;
                    boolean changed = composerImpl.changed(function1);
                    Object remembered = composerImpl.rememberedValue();
                    // The wrapper is rebuilt only when the callback changed or the slot is still
                    // empty, so recompositions hand TabsScreen the same object.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        // The tab bar's forced dark mode goes to the main screen's view model as its action.
                        Function1 action = function1;
                        remembered = (Function1<Boolean, Unit>) forced -> { action.invoke(new SetForcedDarkModeAction(forced)); return Unit.INSTANCE; };
                        composerImpl.updateRememberedValue(remembered);
                    }
                    // Passes 0 as the changed flags, unlike mode 0, which passes
                    // updateChangedFlags(1).
                    ProgressSection.Companion.TabsScreen(this.navigator, (Function1) remembered, composer2, 0);
                } else {
                    // Skipping leaves the earlier output and the remembered wrapper in place.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }

    }

    public TabNavHostContent(NavHostController navigator, Function1 function1) {
        this.mode = 1;
        this.navigator = navigator;
        this.onNavigate = function1;
    }
}
