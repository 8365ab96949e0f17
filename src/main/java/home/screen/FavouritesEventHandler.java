/*
 * Composable callback that passes a HomeScreenState and a callback to ScreenBindingsKt: kind 0
 * calls renderLoadedContent and any other kind calls renderState.
 */
package home.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FavouritesEventHandler implements nf0.n {
    public final int kind;
    public final HomeScreenState viewModel;
    public final Function1 callback;

    public FavouritesEventHandler(HomeScreenState homeScreenState, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.viewModel = homeScreenState;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        r1.l_2 composer = (r1.l_2) obj;
        ((Integer) obj2).getClass();
        // Unlike FavouritesComposableLambda, no flags are stored here: the constant 1 always goes
        // through r1.f_2.G, and the Integer argument is only cast-checked.
        int changedFlags = r1.f_2.G(1);
        switch (i) {
            case 0:
                ScreenBindingsKt.renderLoadedContent(this.viewModel, this.callback, composer, changedFlags);
                break;
            default:
                ScreenBindingsKt.renderState(this.viewModel, this.callback, composer, changedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
