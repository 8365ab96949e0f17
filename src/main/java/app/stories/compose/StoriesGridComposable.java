package app.stories.compose;

import com.ixsafen.fenrinex.features.stories.widgets.compose.BlazeComposeWidgetStoriesStateHandler;
import com.ixsafen.fenrinex.features.stories.widgets.compose.grid.BlazeComposeStoriesWidgetGridViewKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;


import widgets.HashUtils;

/**
 * Composable body of one of two widget views, picked by variant. Implements Function2, not
 * Function2.
 */
public final class StoriesGridComposable

        implements Function2 {

    // Selects which composable is invoked: 0 is the grid view, anything else the other widget view
    public final int variant;

    public final Modifier modifier;

    public final BlazeComposeWidgetStoriesStateHandler stateHandler;

    public final int flags;

    public StoriesGridComposable(Modifier modifier, BlazeComposeWidgetStoriesStateHandler stateHandler, int flags, int variant) {
        this.variant      = variant;
        this.modifier     = modifier;
        this.stateHandler = stateHandler;
        this.flags        = flags;
    }

    /**
     * Takes the composer as the first argument and returns Unit.a. The value of obj2 is used only
     * as a cast check.
     */
    @Override
    public final Object invoke(Object obj, final Object obj2) {
        Composer composer = (Composer) obj;
        switch (variant) {
            // Only the grid branch unboxes obj2. A non-Integer value there throws
            // ClassCastException before anything is drawn.
            case 0: {
                ((Integer) obj2).intValue();
                // The lowest bit of flags is always set before it reaches the composable.
                int changedMask = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                BlazeComposeStoriesWidgetGridViewKt.BlazeComposeStoriesWidgetGridView(modifier, this.stateHandler, composer, changedMask);
                break;
            }
            default: {
                int changedMask = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                HashUtils.StoriesWidgetView(modifier, this.stateHandler, composer, changedMask);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
