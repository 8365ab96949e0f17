/*
 * Resume frame for ResourceHolder.fetchItems. It keeps the holder in store, the last result and
 * label, and playlist, version, count, flags and offset fields that are not set here.
 */
package app.sync;

import app.content4.PlaylistEntity;
import app.coroutine.Continuation2;
import app.holder.ResourceHolder;

public final class SaveContinuation extends Continuation2 {

    public Object result;

    public int label;

    public PlaylistEntity playlist;

    public long version;

    public int count;

    public int flags;

    public int offset;

    public final ResourceHolder store;
    public SaveContinuation(ResourceHolder store, Continuation2 completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and leaves its lower bits intact, then re-enters fetchItems
        // with a null String, two zeros and this frame.
        this.label |= Integer.MIN_VALUE;
        return store.fetchItems((String)null, 0, 0, this);
    }
}
