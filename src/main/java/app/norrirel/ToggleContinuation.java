/*
 * Resume point for WelroLixViewModel.setPushEnabled. It records the resumed value, sets the top
 * flag bit and calls setPushEnabled again with false and itself; the flag field is not touched
 * here.
 */
package app.norrirel;

import app.coroutine.Continuation2;

public final class ToggleContinuation extends Continuation2 {
    public boolean flag;
    public Object result;
    public int suspendFlags;
    public final WelroLixViewModel owner;

    public ToggleContinuation(WelroLixViewModel owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // Marks this call as a resumption of the suspended function
        suspendFlags |= 0x80000000;
        return owner.setPushEnabled(false, this);
    }
}
