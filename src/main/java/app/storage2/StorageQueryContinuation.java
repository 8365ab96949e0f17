package app.storage2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StorageQueryContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public int offset;

    public int limit;

    public final MotoGpRemoteService store;
    public StorageQueryContinuation(MotoGpRemoteService store, Continuation completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit to flag a resume and keeps the lower state bits.
        this.label |= Integer.MIN_VALUE;
        // Nulls and zeros are fixed; only the continuation changes.
        return store.getBelowEntries((String)null, (String)null, 0, 0, (app.selritia.domain.SortOrder)null, this);
    }
}
