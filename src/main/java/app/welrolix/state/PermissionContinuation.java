package app.welrolix.state;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PermissionContinuation extends ContinuationImpl {
    public Object value;
    public final CircuitLocationViewModel owner;
    public int state;

    public PermissionContinuation(CircuitLocationViewModel circuitLocationViewModel, Continuation continuation2) {
        super(continuation2);
        this.owner = circuitLocationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit flags a resume. refreshLocationIfAllowed is static, so the owner is passed
        // in explicitly.
        this.state |= Integer.MIN_VALUE;
        return CircuitLocationViewModel.refreshLocationIfAllowed(this.owner, this);
    }
}
