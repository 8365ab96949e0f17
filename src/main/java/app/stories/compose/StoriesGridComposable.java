package app.stories.compose;

import com.ixsafen.fenrinex.features.stories.widgets.compose.BlazeComposeWidgetStoriesStateHandler;
import com.ixsafen.fenrinex.features.stories.widgets.compose.grid.BlazeComposeStoriesWidgetGridViewKt;

import app.functions.n;

import i2.s_2;

import kotlin.Unit;

import r1.f_2;
import r1.l_2;

import widgets.HashUtils;

/**
 * Composable body of one of two widget views, picked by variant. Implements app.functions.n, not
 * nf0.n.
 */
public final class StoriesGridComposable

        implements n {

    // Selects which composable is invoked: 0 is the grid view, anything else the other widget view
    public final int variant;

    public final s_2 modifier;

    public final BlazeComposeWidgetStoriesStateHandler stateHandler;

    public final int flags;

    public StoriesGridComposable(s_2 modifier, BlazeComposeWidgetStoriesStateHandler stateHandler, int flags, int variant) {
        this.variant      = variant;
        this.modifier     = modifier;
        this.stateHandler = stateHandler;
        this.flags        = flags;
    }

    /**
     * Takes the composer as the first argument and returns Unit.INSTANCE. The value of obj2 is used only
     * as a cast check.
     */
    @Override
    public final Object invoke(Object obj, final Object obj2) {
        l_2 composer = (l_2) obj;
        switch (variant) {
            // Only the grid branch unboxes obj2. A non-Integer value there throws
            // ClassCastException before anything is drawn.
            case 0: {
                ((Integer) obj2).intValue();
                // The lowest bit of flags is always set before it reaches the composable.
                int changedMask = f_2.G(flags | 1);
                BlazeComposeStoriesWidgetGridViewKt.BlazeComposeStoriesWidgetGridView(modifier, this.stateHandler, composer, changedMask);
                break;
            }
            default: {
                int changedMask = f_2.G(flags | 1);
                HashUtils.StoriesWidgetView(modifier, this.stateHandler, composer, changedMask);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
