/*
 * Suspension frame for PreferencesStore.hasCommonDataFlag that holds the resumed result and a
 * state label. On resumption it calls hasCommonDataFlag again with itself as the continuation.
 */
package datastore;

import coroutine.ContinuationImpl;
import app.preferences.PreferencesStore;

public final class HasCommonDataFlagContinuation extends ContinuationImpl {
        public Object result;
        public int state;
        public final PreferencesStore owner;

        public HasCommonDataFlagContinuation(PreferencesStore preferencesStore, ContinuationImpl continuation) {
            super(continuation);
            this.owner = preferencesStore;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // sign bit marks the call as a resumption
            this.state |= Integer.MIN_VALUE;
            // Passing this frame lets the method read result and the marked state.
            return owner.hasCommonDataFlag(this);
        }
    }
