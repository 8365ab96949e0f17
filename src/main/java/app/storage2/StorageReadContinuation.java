/*
 * Resume frame for SelriTiaRemoteService.getSelriTiaData. It keeps the service in store, the last
 * result and label, and an offset int that is not set here.
 */
package app.storage2;

import app.coroutine.Continuation2;

public final class StorageReadContinuation extends Continuation2 {

    public int offset;

    public Object result;

    public int label;

    public final SelriTiaRemoteService store;
    public StorageReadContinuation(SelriTiaRemoteService store, Continuation2 completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters getSelriTiaData with null strings, a zero, a
        // null array and this frame.
        this.label |= Integer.MIN_VALUE;
        return store.getSelriTiaData((String)null, (String)null, 0, (String[])null, this);
    }
}
