/*
 * Composable callback that renders one of two screens when the composer invokes it with a Composer
 * and change flags. It passes the stored navigator flow and result callback through to whichever
 * screen it renders.
 */
package app.paywall;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.sessions.init.Flow;
import app.functions.Function2;
import runtime.Composer;
import runtime.ComposerKt;
import app.dispatch9.VideoScreenComposables;

public final class ComposeEffect implements Function2 {
    public final int kind;
    public final Flow navigator;
    public final Function1 onResult;

    public ComposeEffect(Flow flow, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.navigator = flow;
        this.onResult = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Kind 0 draws the BravaTor dialog, and every other kind falls through to the video
        // content section. The incoming flag argument is read, but each branch passes
        // updateChangedFlags(1) and then returns Unit.
        switch (this.kind) {
            case 0:
                BravaTorScreens.BravaTorDialog(this.navigator, this.onResult, composer, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                VideoScreenComposables.ContentSection(this.navigator, this.onResult, composer, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
