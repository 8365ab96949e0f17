package app.welrolix.state;

import app.functions.Function2;
import app.runtime.Composer;
import app.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Two-argument callback that draws one welcome-screen composable with the stored state and result
 * handler. kind 0 draws WelcomeContent, and any other kind draws NotAtTheCircuitDialog.
 */
public final class PermissionCallback implements Function2 {
    public final int kind;
    /**
     * Change mask handed in by the caller and kept for every later call.
     */
    public final int changed;
    public final Function1 onResult;
    public final WelroLixWelcomeScreenState state;

    public PermissionCallback(WelroLixWelcomeScreenState welroLixWelcomeScreenState, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.state = welroLixWelcomeScreenState;
        this.onResult = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a Number; its value is read but not used, so any other type
        // fails at the cast.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                WelroLixWelcomeScreenState welroLixWelcomeScreenState = this.state;
                Function1 function1 = this.onResult;
                // changed | 1 sets bit 0 before updateChangedFlags, so a mask of 6 goes in as 7,
                // and 7 stays 7.
                WelroLixWelcomeScreen.WelcomeContent(welroLixWelcomeScreenState, function1, composer, ComposerKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                WelroLixWelcomeScreenState welroLixWelcomeScreenState2 = this.state;
                Function1 function12 = this.onResult;
                WelroLixWelcomeScreen.NotAtTheCircuitDialog(welroLixWelcomeScreenState2, function12, composer2, ComposerKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
