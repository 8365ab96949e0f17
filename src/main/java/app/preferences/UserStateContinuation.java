/*
 * Keeps the state of a suspended getLoggedUser call on a PreferencesStore. When resumed, it
 * records the value and calls that method again with itself as the only argument.
 */
package app.preferences;

import app.coroutine.c_2;

public final class UserStateContinuation extends c_2 {
    public Object result;
    public final PreferencesStore owner;
    public int label;

    public UserStateContinuation(PreferencesStore preferencesStore, c_2 continuation) {
        super(continuation);
        this.owner = preferencesStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit of label and keeps its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getLoggedUser(this);
    }
}
