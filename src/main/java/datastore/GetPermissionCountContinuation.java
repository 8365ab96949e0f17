/*
 * Suspension frame for PreferencesStore.getPermissionCount that holds the resumed result and a
 * state label. On resumption it calls getPermissionCount again with null and itself.
 */
package datastore;

import coroutine.ContinuationImpl;
import app.preferences.PreferencesStore;

public final class GetPermissionCountContinuation extends ContinuationImpl {
        public Object result;
        public int state;
        public final PreferencesStore owner;

        public GetPermissionCountContinuation(PreferencesStore preferencesStore, ContinuationImpl continuation) {
            super(continuation);
            this.owner = preferencesStore;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // sign bit marks the call as a resumption
            this.state |= Integer.MIN_VALUE;
            // Passing this frame lets the method read result and the marked state.
            return owner.getPermissionCount(null, this);
        }
    }
