/*
 * Suspension state for ReloadService.reload: it keeps the owner and the resumed result, and on
 * resume calls reload again with null and itself.
 */
package app.session;

public final class ReloadContinuation extends ef0.c_2 {
    public int labelBits;
    public final ReloadService owner;
    public Object result;

    public ReloadContinuation(ReloadService reloadService, ef0.c_2 continuation) {
        super(continuation);
        this.owner = reloadService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;

        return owner.reload(null, this);
    }
}
