/*
 * State object for RegisterUseCase.register that holds name, value and the force and strict flags;
 * invokeSuspend stores the resumed value, sets label's sign bit and calls register with two nulls,
 * false, false and itself.
 */
package account;

public final class ValidateContinuation extends ef0.c_2 {
    public boolean force;
    public int label;
    public String name;
    public String value;
    public Object result;
    public final RegisterUseCase this$0;
    public boolean strict;

    public ValidateContinuation(RegisterUseCase owner, ef0.c_2 completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.register(null, null, false, false, this);
    }
}
