/*
 * Passes captured values to an input field or to one of three widget-row composables (videos,
 * stories, moments) when invoked with a composer and an Integer. The five-argument constructor
 * fixes variant 0 for the input field. The six-argument constructor takes the variant from the
 * caller and stores a modifier and a state handler. Every branch passes flag, changed with bit 0
 * set, and defaults to its composable.
 */
package account;

import com.ixsafen.fenrinex.features.moments.widgets.compose.BlazeComposeWidgetMomentsStateHandler;
import com.ixsafen.fenrinex.features.moments.widgets.compose.row.BlazeComposeMomentsWidgetRowViewKt;
import com.ixsafen.fenrinex.features.stories.widgets.compose.BlazeComposeWidgetStoriesStateHandler;
import com.ixsafen.fenrinex.features.stories.widgets.compose.row.BlazeComposeStoriesWidgetRowViewKt;
import com.ixsafen.fenrinex.features.videos.widgets.compose.BlazeComposeWidgetVideosStateHandler;
import com.ixsafen.fenrinex.features.videos.widgets.compose.row.BlazeComposeVideosWidgetRowViewKt;

import kotlin.Unit;

import r1.v0_2;

/**
 * Composable lambda with a flag, changed and default flags; {@link #variant} selects the body.
 */
public final class WidgetRowComposableLambda implements nf0.n {
    public final int variant;
    /**
     * A String in variant 0 and a modifier in every other variant.
     */
    public final Object first;
    /**
     * A state holder in variant 0; otherwise it is the videos, stories or moments state handler
     * matching the variant.
     */
    public final Object second;
    public final boolean flag;
    public final int changed;
    public final int defaults;

    /**
     * The variant is the last parameter. Passing 0 sends the modifier to the String cast of
     * variant 0 and throws ClassCastException, because variant 0 expects the text and state that
     * the other constructor stores.
     */
    public WidgetRowComposableLambda(i2.s_2 modifier, Object second, boolean flag, int changed, int defaults,
            int variant) {
        this.variant = variant;
        first = modifier;
        this.second = second;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    public WidgetRowComposableLambda(boolean flag, String first, v0_2 second, int changed, int defaults) {
        variant = 0;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Variant 1 picks the videos row and 2 the stories row; any other value except 0,
        // including a negative one, runs the moments row.
        switch (variant) {
            case 0:
                {
                    String text = (String) this.first;
                    v0_2 state = (v0_2) this.second;
                    r1.l_2 composer = (r1.l_2) arg1;
                    ((Integer) arg2).getClass();
                    // Example: changed 16 becomes 17 before G, while defaults is passed as stored.
                    int changedFlags = r1.f_2.G(this.changed | 1);
                    AccountComposables.InputField(flag, text, state, composer, changedFlags, defaults);
                    break;
                }
            case 1:
                {
                    i2.s_2 modifier = (i2.s_2) this.first;
                    BlazeComposeWidgetVideosStateHandler stateHandler = (BlazeComposeWidgetVideosStateHandler) this.second;
                    r1.l_2 composer = (r1.l_2) arg1;
                    ((Integer) arg2).intValue();
                    int changedFlags = r1.f_2.G(this.changed | 1);
                    BlazeComposeVideosWidgetRowViewKt.BlazeComposeVideosWidgetRowView(modifier, stateHandler, flag,
                            composer, changedFlags, defaults);
                    break;
                }
            case 2:
                {
                    i2.s_2 modifier = (i2.s_2) this.first;
                    BlazeComposeWidgetStoriesStateHandler stateHandler = (BlazeComposeWidgetStoriesStateHandler) this.second;
                    r1.l_2 composer = (r1.l_2) arg1;
                    ((Integer) arg2).intValue();
                    int changedFlags = r1.f_2.G(this.changed | 1);
                    // Same shape as the videos branch; only the handler type and the row
                    // composable differ.
                    BlazeComposeStoriesWidgetRowViewKt.BlazeComposeStoriesWidgetRowView(modifier, stateHandler, flag,
                            composer, changedFlags, defaults);
                    break;
                }
            default:
                {
                    i2.s_2 modifier = (i2.s_2) this.first;
                    BlazeComposeWidgetMomentsStateHandler stateHandler = (BlazeComposeWidgetMomentsStateHandler) this.second;
                    r1.l_2 composer = (r1.l_2) arg1;
                    ((Integer) arg2).intValue();
                    int changedFlags = r1.f_2.G(this.changed | 1);
                    BlazeComposeMomentsWidgetRowViewKt.BlazeComposeMomentsWidgetRowView(modifier, stateHandler, flag,
                            composer, changedFlags, defaults);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
