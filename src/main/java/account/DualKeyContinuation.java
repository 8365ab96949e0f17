/*
 * State object for ServiceLocator2.lookup that holds two strings, first and second, beside result
 * and label; invokeSuspend saves the resumed value, sets label's top bit and re-enters lookup,
 * passing itself.
 */
package account;

import app.scheduling.ServiceLocator2;

public final class DualKeyContinuation extends ef0.c_2 {
    public String first;
    public String second;
    public Object result;
    public final ServiceLocator2 this$0;
    public int label;

    public DualKeyContinuation(ServiceLocator2 owner, ef0.c_2 completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.lookup(null, null, this);
    }
}
