/*
 * Resume frame for SelriTiaRemoteService.getAboveEntries. It keeps the service in store, the last
 * result and label, and offset and limit ints that are not set here.
 */
package app.storage2;

import app.coroutine.Continuation2;

public final class StorageDeleteContinuation extends Continuation2 {

    public Object result;

    public int label;

    public int offset;

    public int limit;

    public final SelriTiaRemoteService store;
    public StorageDeleteContinuation(SelriTiaRemoteService store, Continuation2 completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters getAboveEntries with null strings, two zeros,
        // a null array and this frame.
        this.label |= Integer.MIN_VALUE;
        return store.getAboveEntries((String)null, (String)null, 0, 0, (String[])null, this);
    }
}
