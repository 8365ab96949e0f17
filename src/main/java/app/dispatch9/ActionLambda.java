/*
 * Restart callback for two list composables. When invoked with a Composer, kind 0 runs
 * CollectionList again and any other kind runs CollectionContent again, each with the captured
 * state and action callback.
 */
package app.dispatch9;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    /**
     * Chooses which composable to restart. CollectionList passes 0 and CollectionContent passes 1.
     */
    public final int kind;
    public final VideoListingScreenState owner;
    public final Function1 onAction;

    /**
     * The third argument, the caller's flags, is not stored, so a restart builds its flags from 1
     * alone.
     */
    public ActionLambda(VideoListingScreenState videoListingScreenState, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.owner = videoListingScreenState;
        this.onAction = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Any kind other than 0, including the 1 that CollectionContent passes, selects
        // CollectionContent.
        switch (i) {
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                VideoScreenComposables.CollectionList(this.owner, this.onAction, composer, changed);
                break;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                VideoScreenComposables.CollectionContent(this.owner, this.onAction, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
