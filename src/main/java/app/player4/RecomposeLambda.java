/*
 * Packages the auth section or the full video player page as a two-argument function that
 * recomposes with a stored state and callback. Variant 0 draws the auth section, and any other
 * variant draws the page.
 */
package app.player4;

import functions.BinaryFunction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import runtime.ComposeContext;
import runtime.RecomposeFlags;

public final class RecomposeLambda implements BinaryFunction {

    public final Function1 block;

    public final VideoPlayerScreenState state;
    /**
     * The caller's change flags, which invoke re-sends with bit 0 forced on.
     */
    public final int changed;
    public final int variant;

    public RecomposeLambda(VideoPlayerScreenState videoPlayerScreenState, Function1 function1, int changed, int variant) {
        this.variant = variant;
        this.state = videoPlayerScreenState;
        this.block = function1;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final int changed = this.changed;
        final Function1 function1 = this.block;
        final VideoPlayerScreenState videoPlayerScreenState = this.state;
        ComposeContext composer = (ComposeContext) composerArg;
        ((Number) changedArg).intValue();
        int variant = this.variant;
        // The flags are computed once before the switch, so both composables receive the same
        // value. For changed == 4, this passes updateChanged(5).
        int flags = RecomposeFlags.updateChanged(changed | 1);
        switch (variant) {
            case 0:
                VideoScreensKt.AuthSection(videoPlayerScreenState, function1, composer, flags);
                break;
            default:
                VideoScreensKt.VideoPlayerPage(videoPlayerScreenState, function1, composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
