/*
 * Wraps a listener and an action id as a no-argument function that, when invoked, turns the
 * listener's data into a new event object.
 */
package app.state2;

import kotlin.jvm.functions.Function0;

public final class ProviderLambda implements Function0 {
    public final int actionId;
    public final BaseListener listener;

    public ProviderLambda(BaseListener baseListener, int i) {
        this.actionId = i;
        this.listener = baseListener;
    }

    @Override
    public final Object invoke() {
        // The id picks both the cast and the result: 0 expects ChangeGpDay, 1 ChangeTiming, 2
        // ReplayClicked, and any other id OpenSetOrRemoveAlarms. A listener of another type makes
        // the cast throw ClassCastException.
        switch (this.actionId) {
            case 0:
                return new GpDayClicked(((ChangeGpDay) this.listener).getNewGpDay());
            case 1:
                return new TimingClicked(((ChangeTiming) this.listener).getNewTime());
            case 2:
                return new ShowReplay(((ReplayClicked) this.listener).getItem());
            default:
                return new ShowSetEventAlarm(((OpenSetOrRemoveAlarms) this.listener).getItem());
        }
    }
}
