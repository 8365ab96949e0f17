/*
 * Restart callback for four composables: invoke receives a Composer and a changed value, then
 * calls the composable chosen by variant with the stored callback and flags.
 */
package app.effects;

import androidx.compose.runtime.Composer;
import app.results2.ResultsScreenKt;
import app.profile.ui.ProfileSectionsKt;
import app.ui.standings.StandingsContentKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScreenContent implements nf0.n {
    public final Function1 callback;
    /**
     * Flags captured when the callback was made; each call ORs in bit 1 and passes the result
     * through r1.f_2.G.
     */
    public final int changedFlags;
    public final int variant;

    public ScreenContent(Function1 callback, int changed, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The changed argument is unboxed and discarded, so only the stored flags reach the
        // composable, and the return value is always Unit.
        switch (this.variant) {
            case 0:
                SsoScreens.LoginButtons(this.callback, composer, r1.f_2.G(this.changedFlags | 1));
                break;
            case 1:
                ResultsScreenKt.ErrorView(this.callback, composer, r1.f_2.G(this.changedFlags | 1));
                break;
            case 2:
                StandingsContentKt.ActionButton(this.callback, composer, r1.f_2.G(this.changedFlags | 1));
                break;
            default:
                ProfileSectionsKt.SignOutSection(this.callback, composer, r1.f_2.G(this.changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
