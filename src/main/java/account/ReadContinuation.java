/*
 * State object for k_2.A; invokeSuspend keeps the resumed value in result, sets the sign bit of
 * label and calls A again with itself.
 */
package account;

import app.support2.k_2;

public final class ReadContinuation extends ef0.c_2 {
    public Object result;
    public final k_2 this$0;
    public int label;

    public ReadContinuation(k_2 owner, ef0.c_2 completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.A(this);
    }
}
