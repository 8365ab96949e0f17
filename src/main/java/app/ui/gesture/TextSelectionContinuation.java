/*
 * Carries the resume state for ViewModelHolder.process: text, value, lock, timestamp and the last
 * result, plus the holder the call belongs to.
 */
package app.ui.gesture;

import app.coroutine.Continuation2;
import app.coroutines.sync.SharedScope;

public final class TextSelectionContinuation extends Continuation2 {
    public int label;
    public CharSequence text;
    public Object value;
    public SharedScope lock;
    public long timestamp;
    public Object result;
    public final ViewModelHolder holder;

    public TextSelectionContinuation(ViewModelHolder viewModelHolder, Continuation2 completion) {
        super(completion);
        // The holder is kept so that invokeSuspend can re-enter process on the same instance.
        this.holder = viewModelHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so process continues with this object and ignores its
        // null and zero arguments.
        this.label |= Integer.MIN_VALUE;
        return ViewModelHolder.process(this.holder, null, 0L, null, this);
    }
}
