/*
 * Holds the resume state for the suspending PreferencesStore.hasVideoFlag call. Each resumption
 * stores the incoming result, sets the top bit of label and calls hasVideoFlag again with this
 * object.
 */
package app.coroutines5;

import app.coroutine.Continuation2;
import app.preferences.PreferencesStore;

public final class JobContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final PreferencesStore store;

    public JobContinuation(PreferencesStore coroutineScope, Continuation2 continuation) {
        super(continuation);
        this.store = coroutineScope;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting bit 31 makes label negative. For example, a label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.store.hasVideoFlag(this);
    }
}
