/*
 * Two-argument composable callback that forwards a NewsListScreenState and a content function to
 * one of two ScreenBindingsKt renderers. Kind 0 picks renderUiState and any other value picks
 * renderListContent.
 */
package home.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FavouritesComposableLambda implements nf0.n {
    public final int kind;
    public final Function1 content;
    public final NewsListScreenState state;
    public final int flags;

    public FavouritesComposableLambda(NewsListScreenState newsListScreenState, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.state = newsListScreenState;
        this.content = function1;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        r1.l_2 composer = (r1.l_2) obj;
        ((Integer) obj2).getClass();
        // The stored flags are ORed with 1 before going through r1.f_2.G, so bit 0 is always set
        // in that input; for example, flags 6 becomes 7.
        int changedFlags = r1.f_2.G(this.flags | 1);
        switch (i) {
            case 0:
                ScreenBindingsKt.renderUiState(this.state, this.content, composer, changedFlags);
                break;
            default:
                ScreenBindingsKt.renderListContent(this.state, this.content, composer, changedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
