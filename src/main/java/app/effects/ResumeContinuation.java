package app.effects;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;


/**
 * Continuation for handleAction. result and label carry its progress across suspension.
 */
public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SsoLoginViewModel host;

    public ResumeContinuation(SsoLoginViewModel host, Continuation continuation) {
        this.host = host;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells handleAction that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return host.handleAction(null, this);
    }
}
