package app.coroutines4;

import app.alarm.AlarmEntity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.thumbnail.ThumbnailMapper;

public final class ProcessContinuation extends ContinuationImpl {
    public AlarmEntity callback;
    public Object result;
    public final ThumbnailMapper owner;
    public int state;

    public ProcessContinuation(ThumbnailMapper thumbnailMapper, Continuation continuation2) {
        super(continuation2);
        this.owner = thumbnailMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resume. process receives null, so it must read its
        // inputs from this object.
        this.state |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
