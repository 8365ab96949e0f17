/*
 * State object for CustomerRepository.saveItem with a Success item field beside result and label;
 * invokeSuspend records the resumed value, sets label's sign bit and calls saveItem with null and
 * itself.
 */
package account;

import app.orientation.mode.Success;

import svg.CustomerRepository;

public final class ItemSaveContinuation extends ef0.c_2 {
    public Success item;
    public Object result;
    public final CustomerRepository this$0;
    public int label;

    public ItemSaveContinuation(CustomerRepository owner, ef0.c_2 completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveItem(null, this);
    }
}
