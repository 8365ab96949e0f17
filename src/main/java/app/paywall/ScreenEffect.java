/*
 * Composable callback over a ConfirmWallViewModel. It renders the RenriTra screen for kind 0 and
 * the video pass screen for any other kind.
 */
package app.paywall;

import kotlin.Unit;

import app.functions.Function2;
import runtime.Composer;
import runtime.ComposerKt;

public final class ScreenEffect implements Function2 {
    public final int kind;
    public final ConfirmWallViewModel viewModel;

    public ScreenEffect(ConfirmWallViewModel confirmWallViewModel, int i, int i2) {
        this.kind = i2;
        this.viewModel = confirmWallViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming change-flag argument is read but not used; each branch passes
        // updateChangedFlags(1) and returns Unit.
        switch (this.kind) {
            case 0:
                BravaTorScreens.RenriTraScreen(this.viewModel, composer, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                BravaTorScreens.VideoPassScreen(this.viewModel, composer, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
