/*
 * Holds suspension state for IxneRenAdapter.updateProgress, keeping an index, a duration, a start
 * time and the resumed result between calls.
 */
package app.moments.ui;

public final class ResumeContinuation extends ef0.c_2 {
    public int signBits;
    public IxneRenAdapter owner;
    public int index;
    public long duration;
    public long startTime;
    public Object result;
    public final IxneRenAdapter host;

    public ResumeContinuation(IxneRenAdapter ixneRenAdapter, ef0.c_2 continuation) {
        super(continuation);
        this.host = ixneRenAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.signBits |= Integer.MIN_VALUE;
        // Calls back through host, the final field, not the assignable owner field, and passes
        // constant zero arguments.
        return this.host.updateProgress(0, 0L, 0L, this);
    }
}
