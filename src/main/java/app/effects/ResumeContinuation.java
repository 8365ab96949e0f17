/*
 * Continuation for SsoLoginViewModel.handleAction. When resumed, it keeps the result and calls
 * handleAction again with a null action and itself.
 */
package app.effects;

public final class ResumeContinuation extends ef0.c_2 {
    public Object result;
    public int label;
    public final SsoLoginViewModel host;

    public ResumeContinuation(SsoLoginViewModel host, cf0.d_2 continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells handleAction that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return host.handleAction(null, this);
    }
}
