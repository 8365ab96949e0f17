/*
 * Composable callback whose variant picks what it draws: variants 0, 1 and 2 each draw the
 * full-width preview button, and any other value draws the event placeholder.
 */
package home.screen;

import app.event.card.EventCardKt;
import app.ui6.ButtonsKt;
import app.ui6.CardStyle;

import kotlin.Unit;

public final class FullWidthComposable implements nf0.n {
    public final int variant;

    // Always selects the placeholder variant.
    public FullWidthComposable(int i) {
        // The argument is ignored here; the (byte, int) constructor is the one that stores a
        // caller's variant, so (0, 1) draws the preview button.
        this.variant = 3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        r1.l_2 composer = (r1.l_2) obj;
        Integer integer = (Integer) obj2;
        switch (i) {
            case 0: {
                int intValue = integer;
                // A changed value whose low two bits are 2 gives O a false second argument, and
                // bit 0 is its first argument; R runs whenever O returns false.
                boolean z = (intValue & 3) != 2;
                r1.g0_2 composerImpl = (r1.g0_2) composer;
                if (composerImpl.O(intValue & 1, z)) {
                    ButtonsKt.previewButton(null, CardStyle.FullWidth, composer, 48);
                } else {
                    composerImpl.R();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int intValue = integer;
                boolean z = (intValue & 3) != 2;
                r1.g0_2 composerImpl = (r1.g0_2) composer;
                if (composerImpl.O(intValue & 1, z)) {
                    ButtonsKt.previewButton(null, CardStyle.FullWidth, composer, 48);
                } else {
                    composerImpl.R();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                int intValue = integer;
                boolean z = (intValue & 3) != 2;
                r1.g0_2 composerImpl = (r1.g0_2) composer;
                if (composerImpl.O(intValue & 1, z)) {
                    ButtonsKt.previewButton(null, CardStyle.FullWidth, composer, 48);
                } else {
                    composerImpl.R();
                }
                return Unit.INSTANCE;
            }
            default:
                // The placeholder branch only checks that the second argument is a non-null
                // Integer, and always hands on r1.f_2.G(1) whatever value came in.
                integer.getClass();
                EventCardKt.EventPlaceholder(r1.f_2.G(1), composer);
                return Unit.INSTANCE;
        }
    }

    public FullWidthComposable(byte b, int i) {
        this.variant = i;
    }
}
