package app.bottomsheet;

import androidx.compose.runtime.internal.ComposableLambda;
import t9.a0_2;
import t9.d_2;

/**
 * Keeps the style config. The host navigator goes to the superclass.
 */
public final class CardLayoutHolder extends a0_2 implements d_2 {
    public final ComposableLambda config;

    public CardLayoutHolder(BottomSheetNavigator host, ComposableLambda config) {
        super(host);
        this.config = config;
    }
}
