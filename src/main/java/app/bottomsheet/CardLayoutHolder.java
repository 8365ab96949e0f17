/*
 * Pairs a g_2 config with a BottomSheetNavigator host, which goes to the a0_2 constructor.
 */
package app.bottomsheet;

import b2.g_2;
import t9.a0_2;
import t9.d_2;

public final class CardLayoutHolder extends a0_2 implements d_2 {
    public final g_2 config;

    public CardLayoutHolder(BottomSheetNavigator host, g_2 config) {
        super(host);
        this.config = config;
    }
}
