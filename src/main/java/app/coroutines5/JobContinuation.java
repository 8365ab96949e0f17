package app.coroutines5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.preferences.PreferencesStore;

public final class JobContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PreferencesStore store;

    public JobContinuation(PreferencesStore coroutineScope, Continuation continuation) {
        super(continuation);
        this.store = coroutineScope;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.store.hasVideoFlag(this);
    }
}
