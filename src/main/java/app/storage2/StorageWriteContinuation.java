package app.storage2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StorageWriteContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final MotoGpRemoteService store;
    public StorageWriteContinuation(MotoGpRemoteService store, Continuation completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume; assigning instead of ORing would lose the state bits.
        this.label |= Integer.MIN_VALUE;
        // Both strings are always null here.
        return store.getSelriTiaId((String)null, (String)null, this);
    }
}
