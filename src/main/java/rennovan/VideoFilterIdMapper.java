/*
 * Function1 with two behaviors, chosen by variant. Variant 0 maps a filter index to that filter's
 * id through the captured state's filters list. Any other variant ignores its input and returns
 * the captured state, which is how DraneRenEffectContinuation installs a new state through
 * updateState.
 */
package rennovan;

import kotlin.jvm.functions.Function1;

public final class VideoFilterIdMapper implements Function1 {
    public final int variant;
    public final DraneRenFilterState state;

    public VideoFilterIdMapper(DraneRenFilterState draneRenFilterState, int variant) {
        this.variant = variant;
        this.state = draneRenFilterState;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.variant) {
            case 0:
                {
                    // Unboxing throws NullPointerException for null and ClassCastException for a
                    // value that is not an Integer, before the list is read.
                    int index = (Integer) p1;
                    return ((VideoFilter) this.state.filters.get(index)).getId();
                }
            // p1 is never read here, so whatever state the caller passes in has no effect on the
            // result.
            default:
                {
                    // replaces the current state with the captured one
                    return this.state;
                }
        }
    }
}
