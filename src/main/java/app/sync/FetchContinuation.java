/*
 * Resume frame for TaggedHolder.fetchCollection. It keeps the holder in source, the last result
 * and label, and results, query and isCached fields that are not set in this file.
 */
package app.sync;

import app.consent2.TaggedHolder;
import app.coroutine.Continuation2;

import java.util.Collection;

public final class FetchContinuation extends Continuation2 {

    public Object result;

    public int label;

    public Collection results;

    public String query;

    public boolean isCached;

    public final TaggedHolder source;
    public FetchContinuation(TaggedHolder source, Continuation2 completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and leaves its lower bits intact, then re-enters
        // fetchCollection with a null String, false, a null Collection and this frame.
        this.label |= Integer.MIN_VALUE;
        return source.fetchCollection((String)null, false, (Collection)null, this);
    }
}
