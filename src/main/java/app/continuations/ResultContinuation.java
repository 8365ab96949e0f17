/*
 * Re-enters Delegate.requestFreshToken(false, this) after storing the incoming value in result and
 * setting the top bit of label.
 */
package app.continuations;

import app.wrapper.Delegate;

public final class ResultContinuation extends ef0.c_2 {
    public Object result;
    public int label;
    public final Delegate this$0;

    public ResultContinuation(Delegate owner, ef0.c_2 completion) {
        this.this$0 = owner;
        super(completion);
    }

    @Override // ef0.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.requestFreshToken(false, this);
    }
}
