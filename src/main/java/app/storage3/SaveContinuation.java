package app.storage3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public Object value;
    public final GoogleSubscriptionsDataSource target;
    public int state;

    public SaveContinuation(GoogleSubscriptionsDataSource googleSubscriptionsDataSource, Continuation continuation2) {
        super(continuation2);
        this.target = googleSubscriptionsDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit flags a resume. querySubscriptions gets null as its argument and must rely
        // on this object's saved fields.
        this.state |= Integer.MIN_VALUE;
        return this.target.querySubscriptions(null, this);
    }
}
