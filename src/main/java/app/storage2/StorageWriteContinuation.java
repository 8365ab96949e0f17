/*
 * Resume frame for SelriTiaRemoteService.getSelriTiaId, keeping the service in store along with
 * the last resumed result and label.
 */
package app.storage2;

import app.coroutine.Continuation2;

public final class StorageWriteContinuation extends Continuation2 {

    public Object result;

    public int label;

    public final SelriTiaRemoteService store;
    public StorageWriteContinuation(SelriTiaRemoteService store, Continuation2 completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters getSelriTiaId with two null strings and this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return store.getSelriTiaId((String)null, (String)null, this);
    }
}
