package datastore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.fennovex.officialmotogp.common_data.datastore.CommonDataStore;

/**
 * Resume state for PreferencesStore.getPermissionCount; it re-enters the store's call with this
 * continuation.
 */
public final class GetPermissionCountContinuation extends ContinuationImpl {
        public Object result;
        public int state;
        public final CommonDataStore owner;

        public GetPermissionCountContinuation(CommonDataStore preferencesStore, ContinuationImpl continuation) {
            super(continuation);
            this.owner = preferencesStore;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // sign bit marks the call as a resumption
            this.state |= Integer.MIN_VALUE;
            // Re-entry passes null as the first argument.
            return owner.getPermissionCount(null, this);
        }
    }
