/*
 * Continuation for ThumbnailMapper.process: on resume it stores the result, flags itself and calls
 * process again with itself as the continuation.
 */
package app.coroutines4;

import app.alarm.AlarmEntity;
import app.coroutine.Continuation2;
import app.thumbnail.ThumbnailMapper;

public final class ProcessContinuation extends Continuation2 {
    public AlarmEntity callback;
    public Object result;
    public final ThumbnailMapper owner;
    public int state;

    public ProcessContinuation(ThumbnailMapper thumbnailMapper, Continuation2 continuation2) {
        super(continuation2);
        this.owner = thumbnailMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit and keeps the low bits of state, so process can tell this is a
        // resume.
        this.state |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
