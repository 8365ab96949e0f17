/*
 * State object for i_2.G; invokeSuspend stores the resumed value, sets label's top bit and calls G
 * again with a null first argument and itself.
 */
package account;

import app.consent2.i_2;

public final class ResolveContinuation extends ef0.c_2 {
    public Object result;
    public final i_2 this$0;
    public int label;

    public ResolveContinuation(i_2 owner, ef0.c_2 completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.G(null, this);
    }
}
