package home.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Kind 0 calls renderUiState and any other kind calls renderListContent, with the same state and
 * content.
 */
public final class FavouritesComposableLambda implements Function2 {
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
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is always set before G is called: flags 0 becomes G(1), and flags 6 becomes G(7).
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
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
