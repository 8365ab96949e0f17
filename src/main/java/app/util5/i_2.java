/*
 * Continuation subclass whose invokeSuspend stores the result in b, ORs the sign bit into d and
 * re-enters the owner's d method with itself.
 */
package app.util5;

public final class i_2 extends ef0.c_2 {
    public j_2 a;
    public Object b;
    public int d;
    public final j_2 c;

    public i_2(j_2 owner, ef0.c_2 continuation) {
        super(continuation);
        this.c = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.b = result;
        this.d |= Integer.MIN_VALUE;
        return this.c.d(this);
    }
}
