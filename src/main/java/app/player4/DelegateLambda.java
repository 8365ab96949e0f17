/*
 * Wraps the two video-list composables as a two-argument function so they can be re-invoked with a
 * composer. Both variants pass the same layout, state, id and callback, and differ only in which
 * list composable they call.
 */
package app.player4;

import functions.BinaryFunction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import layouts.VideoListLayout;
import runtime.ComposeContext;
import runtime.RecomposeFlags;

public final class DelegateLambda implements BinaryFunction {

    /**
     * May be null, and is forwarded as-is to the list composables.
     */
    public final Long id;

    public final Function1 onResult;

    public final RelatedVideosState state;

    public final VideoListLayout layout;

    public final int variant;
    /**
     * The caller's change flags, re-sent with bit 0 forced on every time this lambda runs.
     */
    public final int changed;

    public DelegateLambda(VideoListLayout videoListLayout, RelatedVideosState relatedVideosState, Long l, Function1 function1, int changed, int variant) {
        this.variant = variant;
        this.layout = videoListLayout;
        this.state = relatedVideosState;
        this.id = l;
        this.onResult = function1;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                ((Number) changedArg).intValue();
                Function1 function1 = this.onResult;
                Long l = this.id;
                RelatedVideosState relatedVideosState = this.state;
                // Variant 0 redraws the plain list content.
                VideoScreensKt.VideoListContent(this.layout, relatedVideosState, l, function1, (ComposeContext) composerArg, RecomposeFlags.updateChanged(this.changed | 1));
                break;
            default:
                ((Number) changedArg).intValue();
                // Any non-zero variant redraws the scrollable list with the same arguments as
                // variant 0.
                VideoScreensKt.ScrollableVideoList(this.layout, this.state, this.id, this.onResult, (ComposeContext) composerArg, RecomposeFlags.updateChanged(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
