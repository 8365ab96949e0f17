package app.welrolix.state;

import app.coroutine.Continuation2;

public final class PermissionContinuation extends Continuation2 {
    public Object value;
    public final CircuitLocationViewModel owner;
    public int state;

    public PermissionContinuation(CircuitLocationViewModel circuitLocationViewModel, Continuation2 continuation2) {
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
