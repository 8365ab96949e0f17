/*
 * State object for ServiceLocator2.load; invokeSuspend records the resumed value in result, ORs
 * Integer.MIN_VALUE into label and calls load again with a null argument and itself.
 */
package account;

import app.scheduling.ServiceLocator2;

public final class LoadContinuation extends ef0.c_2 {
    public Object result;
    public final ServiceLocator2 this$0;
    public int label;

    public LoadContinuation(ServiceLocator2 owner, ef0.c_2 completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
