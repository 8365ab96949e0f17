/*
 * Holds the progress of a suspended WidgetDataFactory.loadEventItem call. When resumed, it records
 * the delivered value, marks the call as a resumption and re-enters loadEventItem with this same
 * object, so the call continues from the state held in its fields.
 */
package app.cms.nam;

import app.coroutine.Continuation2;
import nam.widget.WidgetDataFactory;

public final class SuspendingContinuation extends Continuation2 {

    public EventWidgetData stateMachine;

    public Object result;

    public int resultFlags;

    public final WidgetDataFactory owner;

    public SuspendingContinuation(WidgetDataFactory owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The value is stored before loadEventItem is re-entered so that it is already available
        // there. The following OR sets only the sign bit, so flags of 0 become 0x80000000 while
        // any lower bits stay intact.
        this.result = obj;
        // Flags the call as a resumption of the suspended function.
        this.resultFlags |= Integer.MIN_VALUE;
        // Returns whatever loadEventItem returns, passing this continuation back in so the resumed
        // call works on the same stored fields.
        return WidgetDataFactory.loadEventItem(this.owner, null, this);
    }
}
