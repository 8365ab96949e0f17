/*
 * Keeps the state of a suspended getUserPreferences call on a PreferencesStore. When resumed, it
 * stores the incoming value in result and calls that method again, passing itself.
 */
package app.preferences;

import app.coroutines2.d_2;

import app.coroutine.c_2;

public final class ProfileStateContinuation extends c_2 {
    public Object result;
    public final PreferencesStore owner;
    public int label;

    public ProfileStateContinuation(PreferencesStore preferencesStore, d_2 continuation) {
        super(continuation);
        this.owner = preferencesStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit of label and leaves its lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getUserPreferences(this);
    }
}
