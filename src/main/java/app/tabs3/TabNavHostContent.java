package app.tabs3;

import app.compose.runtime.ComposeFlags;
import app.compose.runtime.Composer;
import app.compose.runtime.ComposerEmpty;
import app.compose.runtime.ComposerImpl;
import app.functions.Function2;
import app.modal.ModalNavigator;
import app.results.ResultForwarder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Composable body around AppNavHost. The three-argument constructor always gives mode 0, whatever
 * i is; the two-argument one gives mode 1.
 */
public final class TabNavHostContent implements Function2 {
    public final ModalNavigator navigator;
    public final Function1 onNavigate;
    public final int mode;

    public TabNavHostContent(ModalNavigator modalNavigator, Function1 function1, int i) {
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
                // Throws at once if the second argument is null.
                obj2.getClass();
                ProgressSection.AppNavHost(this.navigator, this.onNavigate, composer, ComposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Composition is skipped only when the low two flag bits equal 2 and shouldCompose
                // declines.
                boolean forceRun = (intValue & 3) != 2;
                int changedBit = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer2;
                if (composerImpl.shouldCompose(changedBit, forceRun)) {
                    function1 = this.onNavigate;
                    boolean changed = composerImpl.changed(function1);
                    Object remembered = composerImpl.rememberedValue();
                    // The forwarder is rebuilt only when onNavigate changed or nothing was
                    // remembered yet, so recompositions keep the same instance.
                    if (changed || remembered == ComposerEmpty.EMPTY) {
                        remembered = new ResultForwarder(function1, 23);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    ProgressSection.AppNavHost(this.navigator, (Function1) remembered, composer2, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }

    }

    public TabNavHostContent(ModalNavigator navigator, Function1 function1) {
        this.mode = 1;
        this.navigator = navigator;
        this.onNavigate = function1;
    }
}
