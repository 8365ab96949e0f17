/*
 * State object for ResourceHolder.getSessionToken; on each invokeSuspend it stores the incoming
 * value in result, sets label's top bit and calls getSessionToken again, passing itself.
 */
package account;

import app.holder.ResourceHolder;

public final class FetchContinuation extends ef0.c_2 {
    public Object result;
    public final ResourceHolder this$0;
    public int label;

    public FetchContinuation(ResourceHolder owner, ef0.c_2 completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getSessionToken(this);
    }
}
