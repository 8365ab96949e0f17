/*
 * Carries the state of EventTracker.bulkUpdate across a suspension and holds id and items fields
 * besides result and label; invokeSuspend stores the resumed value, flags label's sign bit and
 * calls bulkUpdate again, passing itself.
 */
package account;

import java.util.ArrayList;

import tracking.EventTracker;

public final class BulkUpdateContinuation extends ef0.c_2 {
    public String id;
    public ArrayList items;
    public Object result;
    public final EventTracker this$0;
    public int label;

    public BulkUpdateContinuation(EventTracker owner, ef0.c_2 completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.bulkUpdate(null, null, this);
    }
}
