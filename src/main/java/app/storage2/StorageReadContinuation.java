package app.storage2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StorageReadContinuation extends ContinuationImpl {

    public int offset;

    public Object result;

    public int label;

    public final MotoGpRemoteService store;
    public StorageReadContinuation(MotoGpRemoteService store, Continuation completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in the sign bit flags a resume while the lower state bits stay intact.
        this.label |= Integer.MIN_VALUE;
        return store.getSelriTiaData((String)null, (String)null, 0, (app.selritia.domain.SortOrder)null, this);
    }
}
