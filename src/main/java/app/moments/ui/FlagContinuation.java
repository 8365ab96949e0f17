/*
 * Holds suspension state for IxneRenAdapter.setLoadingVisible: on resume it stores the result,
 * sets the top bit of signBits and calls that method again, passing itself.
 */
package app.moments.ui;

public final class FlagContinuation extends ef0.c_2 {
    public boolean flag;
    public Object result;
    public int signBits;
    public final IxneRenAdapter owner;

    public FlagContinuation(IxneRenAdapter ixneRenAdapter, ef0.c_2 continuation) {
        super(continuation);
        this.owner = ixneRenAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing with MIN_VALUE sets bit 31 only, so 1 becomes -2147483647.
        this.signBits |= Integer.MIN_VALUE;
        return this.owner.setLoadingVisible(0, false, this);
    }
}
