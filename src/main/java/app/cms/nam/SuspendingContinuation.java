package app.cms.nam;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import nam.widget.WidgetDataFactory;

/**
 * Resumption frame for WidgetDataFactory.loadEventItem. Each resume re-enters that function with
 * this object as its continuation.
 */
public final class SuspendingContinuation extends ContinuationImpl {

    public EventWidgetData stateMachine;

    public Object result;

    public int resultFlags;

    public final WidgetDataFactory owner;

    public SuspendingContinuation(WidgetDataFactory owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored before re-entry so the resumed call can read the value from this frame.
        this.result = obj;
        // Flags the call as a resumption of the suspended function.
        this.resultFlags |= Integer.MIN_VALUE;
        return WidgetDataFactory.loadEventItem(this.owner, null, this);
    }
}
