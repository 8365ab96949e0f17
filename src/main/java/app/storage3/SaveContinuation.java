/*
 * Continuation for GoogleSubscriptionsDataSource.querySubscriptions: on resume it stores the
 * value, flags itself and calls querySubscriptions again with null and itself.
 */
package app.storage3;

import app.coroutine.Continuation2;

public final class SaveContinuation extends Continuation2 {
    public Object value;
    public final GoogleSubscriptionsDataSource target;
    public int state;

    public SaveContinuation(GoogleSubscriptionsDataSource googleSubscriptionsDataSource, Continuation2 continuation2) {
        super(continuation2);
        this.target = googleSubscriptionsDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // OR with the minimum int sets only the sign bit, so the step bits survive the resume.
        this.state |= Integer.MIN_VALUE;
        return this.target.querySubscriptions(null, this);
    }
}
