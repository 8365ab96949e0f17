/*
 * Maps a screen state to a new one but ignores its argument. Both cases copy the view model's
 * currentState(), set the first value to 0 for $r8$classId 0 and to 1 otherwise, and pass
 * liveOnly.
 */
package draneren;

import kotlin.jvm.functions.Function1;

public final class HubStateMapper implements Function1 {
    public final int $r8$classId;
    public final DraneRenViewModel this$0;
    public final boolean liveOnly;

    public HubStateMapper(DraneRenViewModel draneRenViewModel, boolean z, int i) {
        this.$r8$classId = i;
        this.this$0 = draneRenViewModel;
        this.liveOnly = z;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.$r8$classId;
        // The cast still runs, so a non-null argument of another type throws ClassCastException.
        DraneRenScreenState draneRenScreenState = (DraneRenScreenState) obj;
        switch (i) {
            case 0:
                return DraneRenScreenState.copy$default((DraneRenScreenState) this.this$0.currentState(), 0, null, this.liveOnly, 4);
            default:
                return DraneRenScreenState.copy$default((DraneRenScreenState) this.this$0.currentState(), 1, null, this.liveOnly, 4);
        }
    }
}
