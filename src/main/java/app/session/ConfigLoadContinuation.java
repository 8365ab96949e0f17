/*
 * Suspension state for SessionBundle.load: it keeps the owner, a lock, a value and the resumed
 * result, and on resume calls load again with itself.
 */
package app.session;

public final class ConfigLoadContinuation extends ef0.c_2 {
    public final SessionBundle owner;
    public kg0.a_2 lock;
    public Object result;
    public int stateBits;
    public Object value;

    public ConfigLoadContinuation(SessionBundle sessionBundle, ef0.c_2 continuation) {
        super(continuation);
        this.owner = sessionBundle;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of stateBits is set before load reads this object again.
        this.stateBits |= Integer.MIN_VALUE;

        return owner.load(this);
    }
}
