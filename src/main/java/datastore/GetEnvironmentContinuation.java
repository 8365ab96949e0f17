/*
 * Suspension frame for PreferencesStore.getEnvironment, holding an Environment field, the resumed
 * result and a state label. invokeSuspend saves the result and calls getEnvironment again with
 * null and this frame.
 */
package datastore;

import coroutine.ContinuationImpl;
import app.model.Environment;
import app.preferences.PreferencesStore;

public final class GetEnvironmentContinuation extends ContinuationImpl {
        public Environment item;
        public Object result;
        public int state;
        public final PreferencesStore owner;

        public GetEnvironmentContinuation(PreferencesStore preferencesStore, ContinuationImpl continuation) {
            super(continuation);
            this.owner = preferencesStore;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // sign bit marks the call as a resumption
            this.state |= Integer.MIN_VALUE;
            // Passing this frame lets the method read result and state instead of starting over.
            return owner.getEnvironment(null,  this);
        }
    }
