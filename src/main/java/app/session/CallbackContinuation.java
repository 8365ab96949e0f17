/*
 * Suspension state for SessionPair.resolve: it keeps the owner and the resumed result, and on
 * resume calls resolve again with itself.
 */
package app.session;

public final class CallbackContinuation extends ef0.c_2 {
    public int labelBits;
    public final SessionPair owner;
    public Object result;
    public SessionPair tempOwner;

    public CallbackContinuation(SessionPair pair, ef0.c_2 continuation) {
        super(continuation);
        this.owner = pair;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of labelBits is set before resolve reads this object again.
        this.labelBits |= Integer.MIN_VALUE;

        return owner.resolve(this);
    }
}
