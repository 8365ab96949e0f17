/*
 * Resume point for WelroLixViewModel.checkSsoLogin. It stores the resumed value, sets the top bit
 * of suspendFlags, and calls checkSsoLogin again with itself as the only argument.
 */
package app.norrirel;

import app.coroutine.Continuation2;

public final class RefreshContinuation extends Continuation2 {
    public Object result;
    public int suspendFlags;
    public final WelroLixViewModel owner;

    public RefreshContinuation(WelroLixViewModel owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // Marks this call as a resumption of the suspended function
        suspendFlags |= 0x80000000;
        return owner.checkSsoLogin(this);
    }
}
